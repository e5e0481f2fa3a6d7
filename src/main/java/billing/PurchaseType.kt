package billing

/** Which kind of Play product a purchase is for. */
enum class PurchaseType {
    IN_APP,
    SUBSCRIPTION,
}
