/*
 * Serializable Lombok bean for one bar chart series: a series name plus its list of DataValue
 * points, with accessors, builder and constructors generated.
 */
package fenbetec.magic.squash.model.response.chart;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class BarChartDto implements Serializable {
    private static final long serialVersionUID = 7134214602499260925L;

    private String seriesname;
    /**
     * A null list is possible when the builder or no-argument constructor leaves it unset.
     */
    private List<DataValue> data;

}
