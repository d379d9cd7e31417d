/*
 * Serializable login request pairing a user id with a password; Lombok generates accessors,
 * equality, toString, constructors and a builder.
 */
package fenbetec.magic.squash.model.request;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Builder
@Data
public class LoginReq implements Serializable {
    private static final long serialVersionUID = 8855790644833754635L;

    private String userId;
    private String password;
}
