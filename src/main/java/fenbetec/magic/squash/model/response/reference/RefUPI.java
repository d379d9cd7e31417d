/*
 * Serializable Lombok response record pairing a unit code and its name with a nested RefRegional.
 */
package fenbetec.magic.squash.model.response.reference;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data @Builder @AllArgsConstructor @NoArgsConstructor
public class RefUPI implements Serializable {

    private static final long serialVersionUID = -3760931279034999911L;

    private String unitUPI;
    private String nameUnitUPI;
    /**
     * Java serialization writes this nested object too, so RefRegional must also be Serializable.
     */
    private RefRegional regional;
}
