package com.bridetra.platform.single.paycenter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridetra.platform.single.global.SdkContextManager;
import com.bridetra.platform.single.item.DKOrderInfoData;
import com.bridetra.platform.single.item.GamePropsInfo;

import java.util.UUID;

/**
 * Stand-in for the platform's pay centre (billing), which charges the player for an item. It
 * shows the item with a pay button (id android.R.id.button1) and joins the pay context. The button
 * answers the pay listener UNPAID (3015, no order) and closes; only a test's own call to
 * letNextPaymentThrough() makes the next press answer paid (3010, with a new order id).
 */
public class PayCenterActivity extends Activity {

	public static final String EXTRA_PROPS = "props";

	private static boolean nextPaymentThrough;

	public static void letNextPaymentThrough() {
		nextPaymentThrough = true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final SdkContextManager.PayContext payContext = SdkContextManager.getInstance().getPayContext();
		payContext.setActivity(this);
		GamePropsInfo props = (GamePropsInfo) getIntent().getSerializableExtra(EXTRA_PROPS);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView item = new TextView(this);
		item.setText(props.getTitle() + "  ￥" + props.getPrice());
		layout.addView(item);
		Button pay = new Button(this);
		pay.setId(android.R.id.button1);
		pay.setText("pay");
		pay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				boolean paid = nextPaymentThrough;
				nextPaymentThrough = false;
				if (paid) {
					payContext.getPayListener().onPayResult(3010,
							new DKOrderInfoData(UUID.randomUUID().toString()));
				} else {
					payContext.getPayListener().onPayResult(3015, null);
				}
				finish();
			}
		});
		layout.addView(pay);
		setContentView(layout);
	}
}
