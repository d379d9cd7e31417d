/*
 * Reference record pairing an id and name with its linked trafo record, built and read through
 * Lombok-generated members.
 */
package fenbetec.magic.squash.model.response.reference;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@Builder
@Data
public class RefPenyulang implements Serializable {



    private static final long serialVersionUID = 8248661905627852133L;
    private String id;
    private String name;
    /**
     * Non-transient object field, so serializing this record also serializes its trafo.
     */
    private RefTrafo trafo;
}
