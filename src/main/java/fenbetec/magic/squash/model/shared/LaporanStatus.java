package fenbetec.magic.squash.model.shared;

/**
 * There are only two states; renaming one changes the name() text wherever it is stored or sent.
 */
public enum LaporanStatus {
    FILLED_UP, NOT_FILLED_UP
}
