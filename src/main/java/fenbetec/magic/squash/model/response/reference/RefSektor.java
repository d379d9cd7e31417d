/*
 * Serializable Lombok value for a sector reference: an id, a name, coordinates, and a unit code
 * with its name, built through @Builder or either generated constructor.
 */
package fenbetec.magic.squash.model.response.reference;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class RefSektor implements Serializable {

	private static final long serialVersionUID = 6464371917992354001L;
	private String id;
	private String name;
	/**
	 * BigDecimal holds the coordinates exactly, with no binary floating-point rounding.
	 */
	private BigDecimal longitude;
	private BigDecimal latitude;
	private String unitAP;
	private String namaUnitAP;

}
