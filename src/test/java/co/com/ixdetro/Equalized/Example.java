package co.com.ixdetro.Equalized;

import com.google.appinventor.components.runtime.Form;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Does App Inventor's part: puts the extension on a Form and runs a few blocks. */
@RunWith(RobolectricTestRunner.class)
public class Example {
	@Test
	public void run() {
		Equalized equalized = new Equalized(Robolectric.setupActivity(Form.class));
		equalized.Create();
		equalized.SetBandLevel(1, 75);
		System.out.println(equalized.NumberOfBands() + " bands; band 1 " + equalized.GetBandFreqRange(1) + " mHz at "
				+ equalized.GetBandLevel(1) + " mB of " + equalized.GetBandLevelRange() + "; preset 0 " + equalized.GetPresetName(0));
	}
}
