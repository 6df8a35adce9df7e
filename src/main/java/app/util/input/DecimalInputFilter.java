/*
 * Caps how many digits an edit field accepts after its decimal point by trimming excess typed or
 * pasted characters. Returning null keeps the input unchanged.
 */
package app.util.input;

import android.text.InputFilter;
import android.text.Spanned;

public class DecimalInputFilter implements InputFilter {
    private int decimalDigits =  1;//小数位数
    public DecimalInputFilter(int di) {
        decimalDigits = di;
    }

    @Override
    public CharSequence filter(CharSequence source,int start,int end,Spanned dest,int dstart,int dend) {
        String dValue = dest.toString();
        String[] splitArray = dValue.split("\\.");
        // An empty source, as in a deletion, is always accepted.
        if(source.toString().equals("")){
            return null;
        }
        // Applies only once dest already has digits after a dot. split drops trailing empty parts,
        // so dest "1." gives one part and nothing is trimmed.
        if(splitArray.length>1){
            String dotValue = splitArray[1];
            // With decimalDigits 2, dest "1.2" and inserted "34": (1 + 2) - 2 = 1, so only "3" is
            // kept. Insertions before the dot are not trimmed.
            int diff = (dotValue.length() + (end - start)) - decimalDigits;
            if(diff>0 && dstart>dValue.indexOf(".")){
                return source.subSequence(start, Math.max(start, end - diff));
            }
        }
        return null;
    }
}
