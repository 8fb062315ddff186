package com.ixrevan.sns.internal.features.data.repository.common;

/**
 * The repository every screen's view model is given.
 */
public class CommonRepository {
}
