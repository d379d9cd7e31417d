/*
 * Serializable Lombok value pairing a unit code and name with a nested RefAP object; the equals
 * and hashCode generated by @Data also compare that nested value.
 */
package fenbetec.magic.squash.model.response.reference;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class RefUP implements Serializable {

	private static final long serialVersionUID = -3242409926142878385L;
	private String unitUP;
	private String nameUnitUP;
	private RefAP ap;
}
