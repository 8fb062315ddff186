package com.ixrevan.sns.internal.features.data.repository.dynamic;

/**
 * The repository of a screen's server-driven content, when the screen has one.
 */
public class DynamicRepository {
}
