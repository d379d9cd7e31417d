package fenbetec.magic.squash.model.shared;

public enum UserRole {
    /**
     * The first six names match PoskoType; the last three have no PoskoType counterpart.
     */
    VENUE, UP2D, UP2B, UP3B, UPK, TRANSMISI, PUSAT, INDUK, DIVOR
}
