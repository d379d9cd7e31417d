package fenbetec.sinergi.pandu.customer.shared.types;

/**
 * Lifecycle states of a registration, from first registration through verification to rejection or
 * disabling.
 */
public enum RegisterState {
	REGISTERED,
	/**belum diverifikasi*/
	UNVERIFIED,
	/** Sudah diverifikasi*/
	VERIFIED,
	
	REJECTED,
	
	/** Sudah di nonaktifkan / blocked / suspended */
	DISABLED
	
}
