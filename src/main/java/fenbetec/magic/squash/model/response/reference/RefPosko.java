/*
 * Reference record of three strings (id, name and type) with Lombok-generated constructors,
 * builder, accessors, equals and hashCode.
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
public class RefPosko implements Serializable {



    private static final long serialVersionUID = 2590978042729577899L;
    private String id;
    private String name;
    /**
     * Plain string; no set of allowed values is enforced here.
     */
    private String type;
}
