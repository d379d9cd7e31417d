package fenbetec.sinergi.pandu.reference.response.menu;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class RefAppRoleMenu implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
}
