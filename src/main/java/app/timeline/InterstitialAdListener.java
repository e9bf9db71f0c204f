package app.timeline;

import android.content.Intent;
import android.util.Log;

import com.alvitra.instagramVideoSaver.activity.FullViewActivity;

import e.d.b.b.a.c_2;
import e.d.b.b.a.f_2;
import e.d.b.b.a.o;

public class InterstitialAdListener extends c_2 {
	public final TimelineFragment fragment;

	public InterstitialAdListener(TimelineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void g() {
		Log.d("ASD", "Admon Ad lodedd----");
	}

	@Override
	public void b() {
		// load the next ad once this one is closed
		this.fragment.interstitialAd.b(new f_2(new f_2.a()));
		// FullViewActivity opens only when adShown was set, and adShown is then cleared so the
		// same item is not opened again on a later close.
		if (this.fragment.adShown) {
			Intent intent3 = new Intent(this.fragment.activity, FullViewActivity.class);
			// selectedItem must be set whenever adShown is true, or this line throws.
			intent3.putExtra("Code", "" + this.fragment.selectedItem.getCode());
			intent3.putExtra("Story", "0");
			intent3.putExtra("StoryUrl", "");
			intent3.putExtra("Position", 0);
			this.fragment.startActivity(intent3);
			this.fragment.adShown = false;
		}

	}

	@Override
	public void d(o error) {
		Log.d("ASD", "Admon Ad ----" + error.b);
	}

}
