/*
 * Holds one posko's identity, report and approval status, coordinates and unit hierarchy as a
 * serializable response, with Lombok generating the builder, accessors, constructors, equality and
 * toString.
 */
package fenbetec.magic.squash.model.response.dashboard;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Equality compares every field, so BigDecimal coordinates that differ only in scale make two
 * instances unequal.
 */
@Builder
@Getter
@Setter
@ToString
@EqualsAndHashCode
@NoArgsConstructor
@AllArgsConstructor
public class InfoPoskoDto implements Serializable {
	/**
	 * Set explicitly so the serialized form does not rely on a computed default identifier.
	 */
	private static final long serialVersionUID = -8297395472246819480L;
	
	private String id;	
	private String name;
	private String poskoType;		

	private String laporanStatus;
	private String laporanStatusDesc;
	private String approvalStatus;
	
	private String approvalUserId;
	private String approvalUserName;	
	private String approvalDescription;	
	
	private BigDecimal latitude;
	private BigDecimal longitude;
	
	private String unitAP;
	private String namaUnitAP;
	private String unitUPI; 
	private String namaUnitUPI; 
	private String regional; 
	private String namaRegional;
}
