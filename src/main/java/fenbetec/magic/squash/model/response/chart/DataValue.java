/*
 * Serializable Lombok bean for a single chart point, holding its value as a String rather than a
 * number; Lombok generates accessors, builder and constructors.
 */
package fenbetec.magic.squash.model.response.chart;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class DataValue implements Serializable {
    private static final long serialVersionUID = -3597135849046806353L;

    private String value;
}
