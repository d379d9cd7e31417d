package fenbetec.magic.squash.model.shared;

/**
 * There are exactly two outcomes; adding a value affects every exhaustive when over this enum.
 */
public enum ApprovalStatus {
    AMAN, TIDAK_AMAN
}
