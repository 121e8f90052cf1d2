// Stand-in for the chart library's index label formatter.
package chartformat;

import java.util.List;

public class LabelFormatter {
    public LabelFormatter(List<String> labels) {
    }
}
