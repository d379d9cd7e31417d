/*
 * Serializable Lombok value with the same fields as RefSektor: id, name, BigDecimal longitude and
 * latitude, and a unit code with its name.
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
public class RefUP2B implements Serializable{

	private static final long serialVersionUID = -2637589908451979669L;
	private String id;
	private String name;
	private BigDecimal longitude;
	private BigDecimal latitude;
	private String unitAP;
	private String namaUnitAP;
}
