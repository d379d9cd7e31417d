package fenbetec.magic.squash.model.shared;

/**
 * These values repeat the first six names of UserRole, but the two enums are separate types and do
 * not convert.
 */
public enum PoskoType {
    VENUE, UP2D, UP2B, UP3B, UPK, TRANSMISI
}
