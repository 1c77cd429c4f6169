package app.core

/**
 * The object AppHelpers.create() hands out, one new instance per call.
 */
class InstanceHolder
