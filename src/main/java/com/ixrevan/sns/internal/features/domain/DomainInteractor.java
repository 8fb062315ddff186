package com.ixrevan.sns.internal.features.domain;

/**
 * Runs one piece of the verification's business logic.
 */
public class DomainInteractor {
}
