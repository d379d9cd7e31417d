/*
 * Serializable Lombok value naming a subsystem by id and name, alongside a unit code and unit
 * name.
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
public class RefSubSystem implements Serializable{

	private static final long serialVersionUID = 1807806533332496925L;
	private String id;	
	private String name;
	private String unitAP;
	private String namaUnitAP;
}
