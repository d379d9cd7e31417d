package fenbetec.common.model;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Holds a single string id; Lombok adds getters, setters, equals, hashCode and a builder.
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class ModelID implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
}
