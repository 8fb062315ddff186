package com.ixrevan.sns.internal.features.domain.utils;

/**
 * A location found for the applicant.
 */
public class b {
}
