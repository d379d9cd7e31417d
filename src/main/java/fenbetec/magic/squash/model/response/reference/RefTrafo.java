/*
 * Serializable Lombok value holding an id, a name and a nested RefGarduInduk reference.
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
public class RefTrafo implements Serializable {

	private static final long serialVersionUID = 657259819954545575L;
	private String id;
	private String name;
	private RefGarduInduk garduInduk;

	/**
	 * Shorter constructor for callers that know only the id and name; garduInduk stays null here,
	 * so readers must allow for it being absent.
	 */
	public RefTrafo(String id, String name) {
		super();
		this.id = id;
		this.name = name;
	}
	
	

}
