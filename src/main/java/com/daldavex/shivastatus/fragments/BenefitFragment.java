/*
 * Shows a devotional benefits text for the topic currently chosen in the host ShivaActivity, in
 * Hindi or English, inside a single text view. When the fragment is attached, onAttach stores the
 * host activity. onCreateView then binds the views, shows the Hindi text first, and wires two tap
 * targets that swap the text between the two languages. Both setters pick a passage by comparing
 * the activity's title field with six string resources in the same fixed order, so the two methods
 * must stay in step when a topic is added. No chosen language is kept, so each newly created view
 * starts in Hindi again.
 */
package com.daldavex.shivastatus.fragments;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.daldavex.shivastatus.R;
import com.daldavex.shivastatus.ShivaActivity;
import com.daldavex.shivastatus.views.CustomTextView;

/**
 * Holds only view references and the host activity. Every passage is a string literal inside the
 * two setter methods, so each topic's wording lives in two places: once per language.
 */
public class BenefitFragment extends Fragment {
    private static final String TAG = "BenefitFragment";

    // Ui
    private CustomTextView txt_english, txt_hindi;

    /**
     * Spinner from the inflated layout. Nothing on this screen loads asynchronously, so the
     * spinner is tinted and then hidden straight away.
     */
    private ProgressBar pb_loader;

    /**
     * The single target of every setText call in both setters. The language buttons only ever
     * change this one view's text.
     */
    private CustomTextView customTextView;

    /**
     * Assigned in onAttach, which the fragment lifecycle runs before onCreateView. The setters
     * called from onCreateView and from the click listeners can therefore read its title field
     * without checking the reference first.
     */
    private ShivaActivity shivaActivity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself. Passing the container still lets the root's layout params resolve
        // against it.
        View v = inflater.inflate(R.layout.fragment_images, container, false);
        LinearLayout lnr_hindienglish = v.findViewById(R.id.lnr_hindienglish);
        // The row holding both language buttons is made visible so the listeners set below can
        // receive taps. Nothing in this class hides it again.
        lnr_hindienglish.setVisibility(View.VISIBLE);
        txt_english = v.findViewById(R.id.txt_english);
        txt_hindi = v.findViewById(R.id.txt_hindi);

        pb_loader = v.findViewById(R.id.pb_loader);
        // getContext() is non-null here because the fragment is already attached while
        // onCreateView runs. SRC_IN keeps the drawable's shape but paints it entirely in
        // colorPrimary.
        pb_loader.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        // Hidden immediately because the text is set synchronously a few lines below. The tint
        // above only matters if something later shows the bar.
        pb_loader.setVisibility(View.GONE);

        // Despite the id txt_shivchalisa, this view displays the passage for every topic, not only
        // the chalisa.
        customTextView = v.findViewById(R.id.txt_shivchalisa);
        customTextView.setVisibility(View.VISIBLE);

        // Hindi is the default on every fresh view, including after a configuration change,
        // because no language choice is written to or read from savedInstanceState.
        setHindiBenefits();

        // Each tap simply re-runs the setter. Tapping the language that is already showing
        // rewrites the same text with no visible change.
        txt_hindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setHindiBenefits();
            }
        });

        // Mirrors the Hindi listener. The two buttons share no state, so whichever was tapped last
        // decides the language shown.
        txt_english.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setEnglishBenefits();
            }
        });

        return v;

    }

    /**
     * Chooses an English passage by testing shivaActivity.title against six topic labels one after
     * another, stopping at the first match. If the title matches none of them, the text view keeps
     * whatever it showed before, for example the Hindi text set in onCreateView. A null title
     * throws NullPointerException at the first equals call, because title is the receiver.
     */
    private void setEnglishBenefits() {
        // Matching is exact and case-sensitive against the resolved label text. A title with extra
        // spaces or different casing falls through every branch and leaves the text unchanged.
        if (shivaActivity.title.equals(getString(R.string.lbl_shivmrutyunjay))) {
            customTextView.setText("This mantra can not only liberate the person from fear of death but can also prevent his death. It is said that continuously chanting this Mantra of the Mantra can be done to eliminate the ill effects of any disease and evil planets. The chanting of this mantra cleanses the deeds of the soul and achieves age and achievement. It is also beneficial for mental, emotional and physical health.");
        } else if (shivaActivity.title.equals(getString(R.string.lbl_shivstrotam))) {
            // The passage is one literal split across concatenated lines. The embedded "\n\n"
            // pairs create the blank lines between its three paragraphs.
            customTextView.setText("In all other hymns created for worship and worship of Lord Shiva, Ravana composed Ravana or Ravana, Shivaratendo Swastha is very dear to Lord Shiva, such is the belief of Hindu religion and it is believed that by praising Lord Shiva The person never lacks wealth, as well as the person gets excellent personality. That is, the person's face becomes stunning and his confidence also increases.\n" +
                    "\n" +
                    "By reading every day of this shayantandv stotra, whatever the fulfillment of the ambition of any accomplishment, it becomes easily filled with the grace of Lord Shiva. It is also believed that the regular text of this psalm is also available for utterance. That is, whatever the person says, it starts happening. Dances, painting, writing, yoga, meditation, Samadhi etc. are related to Lord Shiva, therefore, those who recite shyavandav chanting get success with these subjects easily.\n" +
                    "\n" +
                    "Not only this, Saturn is considered to be a time, whereas Shiva is a Mahakal, so a person suffering from Saturn has a lot of benefit from its lessons. Also, it is very useful for those people who have serpent yoga, Kalsarp yoga or patriotism in their horoscope, because it is very useful for those people who read Lord Shiva as the lord of age, death and snake. has gone.");
        } else if (shivaActivity.title.equals(getString(R.string.lbl_shivchalisa))) {
            // The list of benefits is plain text separated by single newlines, with no bullet
            // characters. The view shows it as consecutive lines.
            customTextView.setText("Regular recital of the Shiv Chalisa helps you receive the blessings of the Mahadev – Lord Shiva. The benefits can be come in many forms and shapes. Shiv Chalisa will help you to –\n" +
                    "\n" +
                    "Face your fears with the blessing of strength from Lord Shiva\n" +
                    "Be relieved of all stresses and sorrows that plague you\n" +
                    "Overcome evil thoughts and distracting temptations and find peace of mind\n" +
                    "Defeat your enemies and do your best in competitions\n" +
                    "Have your past sins erased and develop the ability to make righteous choices going forward in your life");
        } else if (shivaActivity.title.equals(getString(R.string.lbl_shravanmonth))) {
            // The trailing newlines add empty space after the last sentence. Several passages in
            // both setters end the same way.
            customTextView.setText("Lord Shiva is considered to be the ruler of Shravan Month because Mahadev saved the universe by drinking poison which emerged from the Samudra Manthan i.e. churning of the milky ocean. Samudra Manthan, one of the notable events in the Hindu Mythology saw Devtas (Gods), and Asuras (Demons) began churning of the Ocean of Milk for Amrit (Elixir or the heavenly nectar of immortality). 14 ratnas (gems) were produced from the ocean which was equally divided between the two competing sides. But the 14th gem was the poison which could have destroyed the entire universe and all living beings. Lord Shiva consumed the poison to save everyone and such was the impact of it that his neck turned blue and thus he is called Neelkanth. This iconic episode of Samudra Manthan took place during the Shravan Month, making it the month of Lord Shiva.\n\n\n");
        } else if (shivaActivity.title.equals(getString(R.string.lbl_shivratri))) {
            // Headings such as "Benefits" are ordinary text lines set apart by blank lines. The
            // view receives a single unstyled string with no markup.
            customTextView.setText("Maha Shivratri Puja Vidhi\n\n\n" +
                    "The best way to worship Lord Shiv and Maa Parvati would be to rise early in the morning and take bath. The next thing should be to visit a Shiva temple and offer puja The first thing is to offer kachha jal (slow and steady stream of water) to Shivling for shivratri puja. This should be followed by offering a mix of jal and milk offering to Shivling. The next thing to be offered is dahi followed by ghee. After ghee you can offer honey followed by jal again. Items like bhasam and sugarcane juice are also offered. It would be wise to offer Bhel leaves, scented flowers and marking tripund with sandal paste to the Shivling. The three stripes of the tripund represent spiritual knowledge, purity and penance. Such worship bestows disease free life, wards off the fear of untimely death, happy married life and stability in thoughts & actions.\n" +
                    "\n" +
                    "Benefits\n" +
                    "\n" +
                    "Besides Shivling poojan it is also advisable to worship Rudraksha on this day. Worshipping Rudraksha or wearing it after worship on this day removes the fear of death and wards off untimely death to the devotees. Individuals having serious planetary afflictions should fast on this day and please Lord Shiva by way of worship. Mahashivratri Puja has the power to remove the most negative of the known planetary afflictions so no one can afford to miss pujan on this day.\n" +
                    "\n" +
                    "It is advisable that everyone should worship “Shri Kaal Bhairav Nath” too on Mahashivratri. Lord Kaal Bhairav Nath is the punishing manifestation of Lord Shiva and Shiv Poojan is considered incomplete without Bhairav Poojan. It is also understood to deliver the devotees from the mistakes encountered during Mahashivratri Pooja. Reciting “Shri Kaal Bhairav Ashtkam” and/or reciting “Shri Kaal Bhairav Ashtotar Naamavali” can be a good source to please Lord Kaal Bhairav Nath.\n" +
                    "\n" +
                    "This auspicious day is round the corner so worship, pray and please Lord Mahadev to stay happy in life.\n\n\n");
        } else if (shivaActivity.title.equals(getString(R.string.lbl_shivlinga))) {
            // For this topic the text is the transliterated stotra itself rather than a list of
            // benefits. It begins with a blank line.
            customTextView.setText("\n" +
                    "Dwadasha Jyotirlingum Strota\n" +
                    "Saurashtre Somanathamcha Srisaile Mallikarjunam|\n" +
                    "Ujjayinya Mahakalam Omkaramamaleswaram ||\n" +
                    "Paralyam Vaidyanathancha Dakinyam Bheema Shankaram |\n" +
                    "Setu Bandhethu Ramesam, Nagesam Darukavane||\n" +
                    "Varanasyantu Vishwesam Tryambakam Gautameethate|\n" +
                    "Himalayetu Kedaaram, Ghrishnesamcha shivaalaye||\n" +
                    "Etani jyotirlingani, Saayam Praatah Patennarah|\n" +
                    "Sapta Janma Kritam pApam, Smaranena Vinashyati||\n\n\n");
        }

    }

    /**
     * Uses the same branch order and labels as setEnglishBenefits, but with Hindi passages. A
     * topic added to one method and not the other leaves the text unchanged when the user switches
     * to the language that lacks it.
     */
    private void setHindiBenefits() {
        // This method is the one onCreateView calls, so its first matching branch decides the text
        // a user sees on opening the screen.
        if (shivaActivity.title.equals(getString(R.string.lbl_shivmrutyunjay))) {
            customTextView.setText("यह मंत्र व्यक्ति को ना ही केवल मृत्यु भय से मुक्ति दिला सकता है बल्कि उसकी अटल मृत्यु को भी टाल सकता है। कहा जाता है कि इस मंत्र का सवा लाख बार निरंतर जप करने से किसी भी बीमारी तथा अनिष्टकारी ग्रहों के दुष्प्रभाव को खत्म किया जा सकता है। इस मंत्र के जाप से आत्मा के कर्म शुद्ध हो जाते हैं और आयु और यश की प्राप्ति होती है। साथ ही यह मानसिक, भावनात्मक और शारीरिक स्वास्थ्य के लिए भी फायदेमंद है।\n");
        } else if (shivaActivity.title.equals(getString(R.string.lbl_shivstrotam))) {
            customTextView.setText("भगवान शिव की आराधना व उपासना के लिए रचे गए सभी अन्य स्तोत्रों में रावण रचित या रावण द्वारा गया गया शिवतांडव स्तोत्र भगवान शिव को अत्यधिक प्रिय है, ऐसी हिन्दु धर्म की मान्यता है और माना जाता है कि शिवतांडव स्तोत्र द्वारा भगवान शिव की स्तुति करने से व्यक्ति को कभी भी धन-सम्पति की कमी नहीं होती, साथ ही व्यक्ति को उत्कृष्ट व्यक्तित्व की प्राप्ति होती है। यानी व्यक्ति का चेहरा तेजस्वी बनता है तथा उसके आत्मविश्वास में भी वृद्धि होती है।\n\n" +
                    "इस शिवतांडव स्तोत्र का प्रतिदिन पाठ करने से व्यक्ति को जिस किसी भी सिद्धि की महत्वकांक्षा होती है, भगवान शिव की कृपा से वह आसानी से पूर्ण हो जाती है। साथ ही ऐसा भी माना जाता है कि इस स्तोत्र के नियमित पाठ से वाणी सिद्धि की भी प्राप्ति होती है। यानी व्यक्ति जो भी कहता है, वह वैसा ही घटित होने लगता है। नृत्य, चित्रकला, लेखन, योग, ध्यान, समाधी आदि सिद्धियां भगवान शिव से ही सम्बंधित हैं, इसलिए शिवतांडव स्तोत्र का पाठ करने वाले को इन विषयों से सम्बंधित सफलता सहज ही प्राप्त होने लगती हैं।\n\n" +
                    "इतना ही नहीं, शनि को काल माना जाता है जबकि शिव महाकाल हैं, अत: शनि से पी\u095cित व्यक्ति को इसके पाठ से बहुत लाभ प्राप्त है। साथ ही जिन लोगों की जन्म-कुण्डली में सर्प योग, कालसर्प योग या पितृ दोष होता है, उन लोगों के लिए भी शिवतांडव स्तोत्र  का पाठ करना काफी उपयोगी होता है क्योंकि हिन्दु धर्म में भगवान शिव को ही आयु, मृत्यु और सर्प का स्वामी माना गया है।");
        } else if (shivaActivity.title.equals(getString(R.string.lbl_shivchalisa))) {
            customTextView.setText("शिव चालिसा का नियमित गायन करने से महादेव भगवान शिव का आशिर्वाद प्राप्त होता है। शिव चालीसा के फायदे आपको विभिन्न रूपों में प्राप्त होंगे जैसे की —-\n\n" +
                    "भगवान् शिव आपको अपने हर डर का सामना करने की शक्ति देंगे।\n" +
                    "आपको पी\u095cित करने वाली सारी बाधाएं और तनाव दूर होंगे।\n" +
                    "आप विनाशकारी सोचों पे विजयी होंगे और हर तरीके के लोभ से मुक्ति पाकर आपको मन की शान्ति मिलेगी।\n" +
                    "आप अपने दुश्मनों को हराने की शक्ति विकसित करेंगे और हर प्रतियोगिता में अपना बेहतरीन प्रदर्शन देने में कामयाब होंगे।\n" +
                    "आपके सारे पाप मिट जायेंगे और आपमें धार्मिक जीवन जीने की क्षमता विकसित होगी।");
        } else if (shivaActivity.title.equals(getString(R.string.lbl_shravanmonth))) {
            customTextView.setText("भगवान शिव को श्रावण माह के शासक माना जाता है क्योंकि महादेव ने समुद्र मणहण से उभरा जो जहरीला शराब पीने से ब्रह्मांड को बचाया, दूधिया महासागर का मंथन। हिंदू पौराणिक कथाओं में उल्लेखनीय घटनाओं में से एक समुद्र मंथन में देवता (देवताओं) और असुरस (दुश्मन) ने अमृत के लिए दूध के महासागर (अमरता या अमरता का स्वर्गीय अमृत) को मंथन करना शुरू किया। महासागर से 14 रत्नाव (रत्न) का उत्पादन किया गया था जो समान रूप से दो प्रतिस्पर्धी पक्षों के बीच विभाजित था। लेकिन 14 वीं मणि जहर था जो पूरे ब्रह्मांड और सभी जीवित प्राणियों को नष्ट कर सकता था। भगवान शिव ने हर किसी को बचाने के लिए जहर का सेवन किया और इस तरह का उसका असर था कि उसकी गर्दन नीली हो गई और इस तरह उसे नीलकंठ कहा जाता है। श्रावण माह के दौरान समुद्र मंथन के इस प्रतिष्ठित प्रकरण को भगवान शिव का महीना बनाते हुए किया गया था।\n\n\n");
        } else if (shivaActivity.title.equals(getString(R.string.lbl_shivratri))) {
            // Quotation marks inside this passage are escaped as \" because the Hindi text uses
            // plain ASCII quotes. The English branch uses typographic quotes, which need no
            // escaping.
            customTextView.setText("महा शिवरात्रि पूजा विधि\n\n\n" +
                    "भगवान शिव और माता पार्वती की पूजा करने का सबसे अच्छा तरीका सुबह सुबह उठकर स्नान करना होगा। अगली चीज एक शिव मंदिर में जाकर पूजा की जानी चाहिए। पहली चीज शिवरात्री पूजा के लिए शिवलिंग को कच्छ जला (पानी की धीमी और स्थिर प्रवाह) पेश करने की है। इसके बाद शिवलिंग को जला और दूध देने का मिश्रण पेश किया जाना चाहिए। अगली चीज की पेशकश करने के बाद दही के बाद घी की जगह होती है। घी के बाद आप फिर शहद के बाद शहद दे सकते हैं। भस्म और गन्ना के रस की तरह की पेशकश भी की जाती है। शिवलिंग को चंदन के पेस्ट के साथ भेल पत्ते, सुगंधित फूलों और अंकुर यात्रा की पेशकश करना बुद्धिमान होगा। Tripund के तीन पट्टियाँ आध्यात्मिक ज्ञान, शुद्धता और तपस्या का प्रतिनिधित्व करते हैं। ऐसी पूजा रोग मुक्त जीवन प्रदान करती है, असामान्य मृत्यु के भय को दूर करती है, खुश विवाहित जीवन और विचारों और कार्यों में स्थिरता।\n\n\n" +
                    "कृपा\n\n" +
                    "शिवलिंग पूजन के अलावा इस दिन रूद्राक्ष की पूजा करना भी उचित है। रुद्राक्ष की पूजा या इस दिन पूजा के बाद पहनने से मृत्यु के भय और भक्तों को असामयिक मौत से दूर हो जाता है। ऐसे व्यक्ति जिनके गंभीर ग्रहों के दुःख हैं, इस दिन उपवास करना चाहिए और पूजा के द्वारा भगवान शिव को खुश कर दें। महाशिवरात्र पूजा में ज्ञात ग्रहों के दुःखों के सबसे अधिक नकारात्मक को हटाने की शक्ति है, इसलिए कोई भी इस दिन पुजना को याद नहीं कर सकता।\n\n" +
                    "यह सलाह दी जाती है कि सभी को महाशिवरात्रि पर \"श्री काल भैरवनाथ\" की भी पूजा करनी चाहिए। भगवान का भाल भैरव नाथ भगवान शिव का दंड देने वाला अभिव्यक्ति है और भैरव पूजन के बिना शिव पुजलना अपूर्ण माना जाता है। यह भी महाशिवरात्र पूजा के दौरान हुई गलतियों से भक्तों को देने के लिए समझा जाता है। \"काला काल भैरव अष्टकम\" का उच्चारण करने और / या \"श्री काल भैरव अष्टोत्तर नामवली\" का पाठ करने से भगवान काल भैरव नाथ को खुश करने का एक अच्छा स्रोत हो सकता है।\n\n" +
                    "इस शुभ दिन को कोने में गोल है, इसलिए पूजा करते हैं, प्रार्थना करते हैं और भगवान महादेव को जीवन में खुश रहने के लिए कृपया।\n\n\n");
        } else if (shivaActivity.title.equals(getString(R.string.lbl_shivlinga))) {
            // The Hindi lingam text carries one more verse than the English one. Both begin with a
            // leading blank line.
            customTextView.setText("\n" +
                    "द्वादश ज्योतिर्लिंग स्तोत्रम्\n" +
                    "सौराष्ट्रे सोमनाथं च श्रीशैले मल्लिकार्जुनम्। उज्जयिन्यां महाकालमोङ्कारममलेश्वरम्॥\n" +
                    "परल्यां वैद्यनाथं च डाकिन्यां भीमशङ्करम्। सेतुबन्धे तु रामेशं नागेशं दारुकावने॥\n" +
                    "वाराणस्यां तु विश्वेशं त्र्यम्बकं गौतमीतटे। हिमालये तु केदारं घुश्मेशं च शिवालये॥\n" +
                    "एतानि ज्योतिर्लिङ्गानि सायं प्रातः पठेन्नरः। सप्तजन्मकृतं पापं स्मरणेन विनश्यति॥\n" +
                    "एतेशां दर्शनादेव पातकं नैव तिष्ठति। कर्मक्षयो भवेत्तस्य यस्य तुष्टो महेश्वराः॥:\n\n\n");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the fragment is attached to any other kind of context, so
        // ShivaActivity must be its host. The cast happens after super.onAttach, so the base
        // fragment setup completes first.
        shivaActivity = (ShivaActivity) context;
    }
}
