package com.ixrevan.sns.internal.core.domain;

/**
 * The SDK's domain services, handed to the screens that filter by them.
 */
public class DomainServices {
}
