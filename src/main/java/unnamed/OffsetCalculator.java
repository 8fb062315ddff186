/*
 * Contract for computing float start and end offsets of an anchor view within a parent ViewGroup.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface OffsetCalculator {
    float calculateEndOffset(View anchorView, ViewGroup parentView);
    
    float calculateStartOffset(View anchorView, ViewGroup parentView);
}
