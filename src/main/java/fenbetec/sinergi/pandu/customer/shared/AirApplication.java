/*
 * Holds an application id, an arbitrary payload object and a string naming that payload's type, as
 * one mutable serializable value. Values come from the constructors, from JavaBean setters, or
 * from fluent setters that return the same instance for chaining. equals and hashCode both use all
 * three fields, so they stay consistent.
 */
package fenbetec.sinergi.pandu.customer.shared;

import java.io.Serializable;

public class AirApplication implements Serializable {

	private static final long serialVersionUID = -5026839251220401147L;
	private String airAppId;
	/**
	 * Typed as Object, so equals, hashCode and toString here defer to the stored payload's own
	 * implementations. Java serialization of this object also fails at runtime if the payload is
	 * not serializable.
	 */
	private Object extendedData;
	private String extendedDataType;

	public AirApplication() {
	}

	public AirApplication(String airAppId) {
		this.airAppId = airAppId;
	}

	public AirApplication airAppId(String airAppId) {
		this.airAppId = airAppId;
		return this;
	}

	@Override
	public boolean equals(Object obj) {

		if (this == obj)
			return true;

		if (obj == null)
			return false;

		if (!(obj instanceof AirApplication))
			return false;

		AirApplication other = (AirApplication) obj;

		// Each field is compared null-safely: two nulls match, one null fails, and otherwise the
		// field's own equals decides.
		if (airAppId == null) {

			if (other.airAppId != null)
				return false;

		} else if (!airAppId.equals(other.airAppId))
			return false;

		if (extendedData == null) {

			if (other.extendedData != null)
				return false;

		} else if (!extendedData.equals(other.extendedData))
			return false;

		if (extendedDataType == null) {

			if (other.extendedDataType != null)
				return false;

		} else if (!extendedDataType.equals(other.extendedDataType))
			return false;

		return true;

	}

	public AirApplication extendedData(Object extendedData) {
		this.extendedData = extendedData;
		return this;
	}

	public AirApplication extendedDataType(String extendedDataType) {
		this.extendedDataType = extendedDataType;
		return this;
	}

	public String getAirAppId() {
		return airAppId;
	}

	public Object getExtendedData() {
		return extendedData;
	}

	public String getExtendedDataType() {
		return extendedDataType;
	}

	@Override
	public int hashCode() {

		final int prime = 31;
		int result = 1;

		// Each step multiplies by 31 and adds the field's hash, with null counting as 0. With all
		// three fields null the result is 31*(31*(31*1+0)+0)+0 = 29791.
		result = prime * result + ((airAppId == null) ? 0 : airAppId.hashCode());
		result = prime * result + ((extendedData == null) ? 0 : extendedData.hashCode());
		result = prime * result + ((extendedDataType == null) ? 0 : extendedDataType.hashCode());

		return result;

	}

	public void setAirAppId(String airAppId) {
		this.airAppId = airAppId;
	}

	public void setExtendedData(Object extendedData) {
		this.extendedData = extendedData;
	}

	public void setExtendedDataType(String extendedDataType) {
		this.extendedDataType = extendedDataType;
	}

	@Override
	public String toString() {
		return "AirApplication {airAppId=" + airAppId + " , extendedData=" + extendedData + " , extendedDataType="
				+ extendedDataType + "}";
	}

}
