/*
 * Serializable Lombok value pairing a regional unit code with its name, with accessors, equals,
 * hashCode and toString generated.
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
public class RefRegional implements Serializable {

	/**
	 * A fixed value keeps serialized instances readable after compatible class changes; changing
	 * it breaks deserialization of stored data.
	 */
	private static final long serialVersionUID = 7746397325830269214L;
	private String unitRegional;
	private String nameRegional;
}
