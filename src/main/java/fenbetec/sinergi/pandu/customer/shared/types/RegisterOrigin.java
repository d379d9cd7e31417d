package fenbetec.sinergi.pandu.customer.shared.types;

/**
 * Lists the channels a customer registration can come from; NONE stands for no known channel.
 */
public enum RegisterOrigin {
	NONE,
	/** Tx Apps */
	TRXAPPS,
	/** Web apps */
	WEB,
	INTEGRATION,
	/** Migrasi */
	MIGRATION,
	/** Field service apps */
	FSSAPPS,

}
