/*
 * A memberless class; its instances hold no state and compare by identity.
 */
package types

class ErasureAttributes
