/*
 * Walks a signed will through TaskWillActivity, where recipients and the end are set, and then
 * PayWillActivity. It reuses the WillEditActivityTest helpers to create wills through the app's
 * api, to open screens with the will in the "data" extra and to read the Intents they start.
 * signed() seals and signs a will for a newly signed-up member, so each test works on its own
 * will. The assertions read the will back from the server with detail(), or check the server log,
 * to confirm what the screens sent.
 */
package com.jallemex.will.ui.activity;

import static com.jallemex.will.ui.activity.edit.WillEditActivityTest.api;
import static com.jallemex.will.ui.activity.edit.WillEditActivityTest.detail;
import static com.jallemex.will.ui.activity.edit.WillEditActivityTest.next;
import static com.jallemex.will.ui.activity.edit.WillEditActivityTest.open;
import static com.jallemex.will.ui.activity.edit.WillEditActivityTest.sealed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import com.jallemex.will.AppTestCase;
import com.jallemex.will.R;
import com.jallemex.will.api.MemberApi;
import com.jallemex.will.app.net.retrofit.ServiceLocator;
import com.jallemex.will.model.ContactModel;
import com.jallemex.will.model.WillModel;
import com.jallemex.will.model.customenum.WillStatus;
import com.jallemex.will.ui.activity.web.WebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The steps after signing, driven from their screens against the backend stand-in: recipients and
 * end (TaskWillActivity), then payment (PayWillActivity).
 */
public class TaskWillActivityTest extends AppTestCase {

    @Test
    public void recipientsAndEndAreSentAndPaymentOpens() {
        WillModel signed = signed();
        TaskWillActivity screen = open(TaskWillActivity.class, signed);
        // Waiting for seal_time means the screen's will detail has arrived before anything is
        // tapped.
        waitUntil(() -> screen.willModel.seal_time != null);
        // The adapter shows one more item than there are chosen contacts: 1 with none chosen, 2
        // with one. With five chosen the count stays at 5.
        assertEquals(1, screen.contactAdapter.getItemCount());

        click(screen, R.id.addContact);
        assertEquals(View.VISIBLE, screen.mAddContactLay.getVisibility());
        screen.mNameEdit.setText("Anna");
        screen.mEmailEdit.setText("anna@mail.test");
        screen.mPhoneEdit.setText("13700000001");
        click(screen, R.id.saveContact);
        waitUntil(() -> screen.selectedContacts.size() == 1);
        assertEquals(2, screen.contactAdapter.getItemCount());

        click(screen, R.id.endTime);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 0 is January, hence "2040-1-2" in the end-time field.
        picker.updateDate(2040, 0, 2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2040-1-2", screen.mEndTime.getText().toString());
        screen.mEndTitle.setText("When I am gone");

        Spanned service = (Spanned) screen.mService.getText();
        // Clicks the first clickable span in the service text, as tapping the terms link would.
        service.getSpans(0, service.length(), ClickableSpan.class)[0].onClick(screen.mService);
        Intent terms = next(screen);
        assertEquals(WebViewActivity.class.getName(), terms.getComponent().getClassName());
        // WebViewActivity puts "http://" before the address it is given.
        assertTrue(("http://" + terms.getStringExtra("url")).startsWith(server.url() + "api/h5/service?"));

        click(screen, R.id.submit);
        waitUntil(screen::isFinishing);
        assertEquals(PayWillActivity.class.getName(), next(screen).getComponent().getClassName());
        // The will read back from the server carries the unpay status, the end title and the added
        // recipient.
        WillModel will = detail(signed.id);
        assertEquals(WillStatus.unpay, will.status);
        assertEquals("When I am gone", will.end_title);
        assertEquals("Anna", will.list.get(0).nickname);
    }

    @Test
    public void atMostFiveRecipientsAndNoneIsNotSent() {
        WillModel signed = signed();
        TaskWillActivity screen = open(TaskWillActivity.class, signed);
        waitUntil(() -> screen.willModel.seal_time != null);
        click(screen, R.id.submit);
        assertEquals(screen.getString(R.string.task_will_select_contact), ShadowToast.getTextOfLatestToast());

        // Measuring and laying out the RecyclerView creates its ViewHolders; without this,
        // findViewHolderForAdapterPosition finds nothing to tap.
        screen.mContacts.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        screen.mContacts.layout(0, 0, 320, screen.mContacts.getMeasuredHeight());
        screen.mContacts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.contact).performClick();
        Intent pick = next(screen);
        assertEquals(ContactInfoActivity.class.getName(), pick.getComponent().getClassName());
        ArrayList<ContactModel> five = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            five.add(contact("Friend " + i));
        }
        // The contact picker returns five contacts under "data", which fills the limit.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("data", five));
        assertEquals(5, screen.contactAdapter.getItemCount());

        click(screen, R.id.addContact);
        screen.mNameEdit.setText("Sixth");
        click(screen, R.id.saveContact);
        // A sixth contact is refused with the max-contact toast and is not added to
        // selectedContacts.
        assertEquals(screen.getString(R.string.hint_max_contact), ShadowToast.getTextOfLatestToast());
        assertEquals(5, screen.selectedContacts.size());
    }

    @Test
    public void paymentIsRequestedAndTheWillStaysUnpaid() {
        WillModel signed = signed();
        // The will is sent over the api directly, so PayWillActivity opens on a will that already
        // has an end date and a recipient.
        call(api().sendWill(signed.id, "2040-1-2", "end", contact("Anna").id));
        PayWillActivity screen = open(PayWillActivity.class, detail(signed.id));
        click(screen, R.id.pay_wechat);
        waitUntil(screen::isFinishing);
        // Only a payment request is made: the will stays unpay, and the log shows the request
        // without any mark-paid entry.
        assertEquals(WillStatus.unpay, detail(signed.id).status);
        assertTrue(server.log().contains("payment requested for will " + signed.id + " (pay_type 1); it stays unpaid"));
        assertFalse(server.log().contains("will " + signed.id + " marked paid"));
    }

    /** A sealed will signed through the app's api, as the success screen leaves it. */
    private static WillModel signed() {
        // Signs a freshly sealed will through autoSignWill with an image path and returns the
        // server's model.
        return call(api().autoSignWill(sealed().id, "media/image/sign.jpg")).resultMessage;
    }

    private static ContactModel contact(String name) {
        Map<String, String> params = new HashMap<>();
        params.put("nickname", name);
        // Saves a contact that has only a nickname through MemberApi and returns the server's
        // model, which carries the id.
        return call(ServiceLocator.getInstance().createService(MemberApi.class).saveContacts(params)).resultMessage;
    }
}
