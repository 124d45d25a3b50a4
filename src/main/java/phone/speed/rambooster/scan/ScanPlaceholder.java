package phone.speed.rambooster.scan;

/**
 * Empty package-private class with no members, visible only inside the scan package.
 */
class ScanPlaceholder {
}
