package com.ixrevan.sns.internal.features.data.model.common;

/**
 * The applicant data the main screen shows.
 */
public class h {
}
