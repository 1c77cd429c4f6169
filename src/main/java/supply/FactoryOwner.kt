package supply

/**
 * The owner a factory is created for.
 */
class FactoryOwner
