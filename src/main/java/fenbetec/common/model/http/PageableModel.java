package fenbetec.common.model.http;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class PageableModel<T> implements Serializable {
    private static final long serialVersionUID = 1L;

    private T contents;
    private Pages pages;

    /**
     * Where this page stands among all pages.
     */
    @Data
    @NoArgsConstructor
    public static class Pages implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * These are primitive fields, so when unset they read as false and 0, never null.
         */
        private boolean first;
        private boolean last;
        private int numberOfElements;
    }
}
