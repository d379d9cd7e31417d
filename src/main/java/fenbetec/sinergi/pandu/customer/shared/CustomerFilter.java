/*
 * Maps each filterable customer attribute to a property-name string. UNIT_COMPANY_ID uses the
 * dotted path "unitCompanyId.id", which is not itself a CustomerDto field name.
 */
package fenbetec.sinergi.pandu.customer.shared;

/**
 * Customer filtering fields.
 */
public enum CustomerFilter {

	USER_ID("userid"), EMAIL("email"), FULL_NAME("fullName"), NIP("nip"), TITLE("title"), REG_STATE(
			"regState"), PHONE_NO("phoneNo"), PHONE_NO_2("phoneNo2"), REG_ORIGIN("regOrigin"), UNIT_COMPANY_ID(
					"unitCompanyId.id"), ROLE("role");
	

	String field;

	CustomerFilter(String field) {
		this.field = field;
	}

	/**
	 * @return the field
	 */
	public String getField() {
		return field;
	}

}
