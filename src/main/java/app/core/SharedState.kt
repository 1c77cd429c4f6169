package app.core

/**
 * State shared through AppHelpers.sharedState; null until some code sets it.
 */
class SharedState
