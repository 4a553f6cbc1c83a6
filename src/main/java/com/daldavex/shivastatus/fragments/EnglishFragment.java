/*
 * Shows one screen of Shiva content inside ShivaActivity, choosing what to show from the host
 * activity's title string. For the status title it lists entries read from a bundled JSON asset.
 * readTypeFile starts the ReadData background task, doInBackground parses the asset with Gson into
 * the shared postList field, and onPostExecute hides the spinner and calls addNativeAds, which
 * mixes ad views into that list and gives it to the RecyclerView adapter. For each other
 * recognised title it hides the spinner at once and fills a single text view with a fixed block of
 * text. onAttach must run before onCreateView, because the branch choice reads the activity stored
 * there, and onDestroyView cancels a load still in flight.
 */
package com.daldavex.shivastatus.fragments;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.gson.Gson;
import com.daldavex.shivastatus.R;
import com.daldavex.shivastatus.ShivaActivity;
import com.daldavex.shivastatus.adapters.EventsListRecyclerViewAdapter;
import com.daldavex.shivastatus.models.Data;
import com.daldavex.shivastatus.models.Post;
import com.daldavex.shivastatus.views.CustomTextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment whose content depends entirely on the title of the host activity. It reads no arguments
 * and saves no instance state of its own, so the branch taken depends only on that title at the
 * moment the view is created.
 */
public class EnglishFragment extends Fragment {

    /**
     * Log tag for the fragment's own messages. The inner task declares its own tag with the same
     * name, which hides this one inside ReadData, so messages from the task carry a different tag.
     */
    private static final String TAG = "EnglishFragment";
    /**
     * Assigned only in the status branch of onCreateView. addNativeAds reads it, and that method
     * is reached only through a task started in the same branch, so it is already assigned
     * whenever it is used there.
     */
    private RecyclerView recyclerView;
    /**
     * Created anew on each successful load in addNativeAds. It is given postList itself, so the
     * fragment and the adapter work from one list object.
     */
    private EventsListRecyclerViewAdapter eventsListRecyclerViewAdapter;
    /**
     * Holds mixed items: the entries parsed from the JSON asset and, after addNativeAds,
     * NativeExpressAdView objects, which is why its element type is Object. It is written on the
     * background thread in doInBackground and read on the main thread afterwards. It belongs to
     * the fragment rather than to the view, so a recreated view reuses the same list.
     */
    private List<Object> postList = new ArrayList<>();
    /**
     * Host activity captured in onAttach. onCreateView reads its title field to pick a branch, so
     * this must be set before the view is created; the fragment lifecycle ensures that order.
     */
    private ShivaActivity shivaActivity;
    /**
     * Spinner shown while content is prepared. Each text branch hides it at once, and the status
     * branch hides it when the background load finishes, whether or not the load found any
     * entries.
     */
    private ProgressBar pb_loader;
    /**
     * The last load task started, kept so that onDestroyView can cancel it. It stays null when the
     * view was built for a text title, because only the status branch creates a task.
     */
    private ReadData readData;

    /**
     * Inflates the shared layout, starts the spinner, then compares the activity title with each
     * label resource in turn, and the first match decides the content. A title equal to none of
     * them leaves the spinner running and makes no content view visible. A null title throws on
     * the first equals call. For the status label the content arrives later through ReadData;
     * every other branch finishes its work before this method returns.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Passing the container still lets the root's layout parameters be
        // resolved against it.
        View v = inflater.inflate(R.layout.fragment_images, container, false);
        // The layout must contain a ProgressBar with this id. If it does not, the lookup yields
        // null and the next statement throws.
        pb_loader = (ProgressBar) v.findViewById(R.id.pb_loader);
        // Tints the spinning drawable with the app's primary colour. SRC_IN keeps the drawable's
        // own shape and alpha and replaces only its colour. getContext() is available here because
        // the fragment is attached while its view is created.
        pb_loader.getIndeterminateDrawable()
                .setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        // Visible from the start so that the status branch shows progress while the asset is read.
        // Each text branch turns it off again before returning.
        pb_loader.setVisibility(View.VISIBLE);

        // Status branch, the only one that uses the RecyclerView and starts background work. The
        // title is compared with equals against the resolved resource text, so the two must match
        // exactly, including case and spacing.
        if (shivaActivity.title.equals(getString(R.string.lbl_shivastatus))) {
            // The list is looked up only here. In every text branch the recyclerView field stays
            // null.
            recyclerView = (RecyclerView) v.findViewById(R.id.list);
            // The same layout also holds the text view used by the other branches. Each branch
            // makes visible only the view it fills.
            recyclerView.setVisibility(View.VISIBLE);
            // A RecyclerView lays out nothing until it has a layout manager. LinearLayoutManager
            // defaults to vertical orientation, which gives a single scrolling column.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(linearLayoutManager);
            // Starts the asynchronous read. No adapter is set yet, so the list stays empty until
            // onPostExecute calls addNativeAds, and it stays empty if the asset yields no entries.
            readTypeFile();
        } else if (shivaActivity.title.equals(getString(R.string.lbl_shivnamavali))) {
            // Text branches have nothing to wait for, so the spinner is hidden before the text is
            // set.
            pb_loader.setVisibility(View.GONE);
            // Every text branch uses this one view id whatever the topic, so the layout needs only
            // one text view for all of them.
            CustomTextView customTextView = (CustomTextView) v.findViewById(R.id.txt_shivchalisa);
            // Only text branches make this view visible. The status branch never touches it.
            customTextView.setVisibility(View.VISIBLE);
            // A list of names, each followed by the separator ":-" and an English meaning, with a
            // blank line between entries. The string ends in three newlines, which leaves extra
            // space after the last entry.
            String value = "Aashutosh :- One Who Fulfills Wishes Instantly\n\n" +
                    "Aja :- Unborn\n\n" +
                    "Akshayaguna :- God With Limitless Attributes\n\n" +
                    "Anagha :- Without Any Fault\n\n" +
                    "Anantadrishti :- Of Infinite Vision\n\n" +
                    "Augadh :- One Who Reveals All The Time\n\n" +
                    "AvyayaPrabhu :- Imperishable Lord\n\n" +
                    "Bhairav :- Lord Of Terror\n\n" +
                    "Bhalanetra :- One Who Has An Eye In The Forehead\n\n" +
                    "Bholenath :- Kind Hearted Lord\n\n" +
                    "Bhooteshwara :- Lord Of Ghosts And Evil Beings\n\n" +
                    "Bhudeva :- Lord Of The Earth\n\n" +
                    "Bhutapala :- Protector Of The Ghosts\n\n" +
                    "Chandrapal :- Master Of The Moon\n\n" +
                    "Chandraprakash :- One Who Has Moon As A Crest\n\n" +
                    "Dayalu :- Compassionate\n\n" +
                    "Devadeva :- Lord Of The Lords\n\n" +
                    "Dhanadeepa :- Lord Of Wealth\n\n" +
                    "Dhyanadeep :- Icon Of Meditation And Concentration\n\n" +
                    "Dhyutidhara :- Lord Of Brilliance\n\n" +
                    "Digambara :- Ascetic Without Any Clothe\n\n" +
                    "Durjaneeya :- Difficult To Be Known\n\n" +
                    "Durjaya :- Unvanquished\n\n" +
                    "Gangadhara :- Lord Of River Ganga\n\n" +
                    "Girijapati :- Consort Of Girija\n\n" +
                    "Gunagrahin :- Acceptor Of Gunas\n\n" +
                    "Gurudeva :- Master Of All\n\n" +
                    "Hara :- Remover Of Sins\n\n" +
                    "Jagadisha :- Master Of The Universe\n\n" +
                    "Jaradhishamana :- Redeemer From Afflictions\n\n" +
                    "Jatin :- One Who Has Matted Hair\n\n" +
                    "Kailas :- One Who Bestows Peace\n\n" +
                    "Kailashadhipati :- Lord Of Mount Kailash\n\n" +
                    "Kailashnath :- Master Of Mount Kailash\n\n" +
                    "Kamalakshana :- Lotus-Eyed Lord\n\n" +
                    "Kantha :- Ever-Radiant\n\n" +
                    "Kapalin :- One Wears A Necklace Of Skulls\n\n" +
                    "Khatvangin :- One Who Has The Missile Khatvangin In His Hand\n\n" +
                    "Kundalin :- One Who Wears Earrings\n\n" +
                    "Lalataksha :- One Who Has An Eye In The Forehead\n\n" +
                    "Lingadhyaksha :- Lord Of The Lingas\n\n" +
                    "Lingaraja :- Lord Of The Lingas\n\n" +
                    "Lokankara :- Creator Of The Three Worlds\n\n" +
                    "Lokapal :- One Who Takes Care Of The World\n\n" +
                    "Mahabuddhi :- Extremely Intelligent\n\n" +
                    "Mahadeva :- Greatest God\n\n" +
                    "Mahakala :- Lord Of All Times\n\n" +
                    "Mahamaya :- Of Great Illusions\n\n" +
                    "Mahamrityunjaya :- Great Victor Of Death\n\n" +
                    "Mahanidhi :- Great Storehouse\n\n" +
                    "Mahashaktimaya :- One Who Has Boundless Energies\n\n" +
                    "Mahayogi :- Greatest Of All Gods\n\n" +
                    "Mahesha :- Supreme Lord\n\n" +
                    "Maheshwara :- Lord Of Gods\n\n" +
                    "Nagabhushana :- One Who Has Serpents As Ornaments\n\n" +
                    "Nataraja :- King Of The Art Of Dancing\n\n" +
                    "Nilakantha :- Blue Necked Lord\n\n" +
                    "Nityasundara :- Ever Beautif\n\n" +
                    "Nrityapriya :- Lover Of Dance\n\n" +
                    "Omkara :- Creator Of OM\n\n" +
                    "Palanhaar :- One Who Protects Everyone\n\n" +
                    "Parameshwara :- First Among All Gods\n\n" +
                    "Paramjyoti :- Greatest Splendour\n\n" +
                    "Pashupati :- Lord Of All Living Beings\n\n" +
                    "Pinakin :- One Who Has A Bow In His Hand\n\n" +
                    "Pranava :- Originator Of The Syllable Of OM\n\n" +
                    "Priyabhakta :- Favourite Of The Devotees\n\n" +
                    "Priyadarshana :- Of Loving Visi\n\n" +
                    "Pushkara :- One Who Gives Nourishment\n\n" +
                    "Pushpalochana :- One Who Has Eyes Like Flowers\n\n" +
                    "Ravilochana :- Having Sun As The Eye\n\n" +
                    "Rudra :- The Terrible\n\n" +
                    "Rudraksha :- One Who Has Eyes Like Rudra\n\n" +
                    "Sadashiva :- Eternal God\n\n" +
                    "Sanatana :- Eternal Lord\n\n" +
                    "Sarvacharya :- Preceptor Of All\n\n" +
                    "Sarvashiva :- Always Pure\n\n" +
                    "Sarvatapana :- Scorcher Of All\n\n" +
                    "Sarvayoni :- Source Of Everything\n\n" +
                    "Sarveshwara :- Lord Of All Gods\n\n" +
                    "Shambhu :- One Who Bestows Prosperity\n\n" +
                    "Shankara :- One Who Gives Happiness\n\n" +
                    "Shiva :- Always Pure\n\n" +
                    "Shoolin :- One Who Has A Trident\n\n" +
                    "Shrikantha :- Of Glorious Neck\n\n" +
                    "Shrutiprakasha :- Illuminator Of The Vedas\n\n" +
                    "Shuddhavigraha :- One Who Has A Pure Body\n\n" +
                    "Skandaguru :- Preceptor Of Skanda\n\n" +
                    "Someshwara :- Lord Of All Gods\n\n" +
                    "Sukhada :- Bestower Of Happiness\n\n" +
                    "Suprita :- Well Pleased\n\n" +
                    "Suragana :- Having Gods As Attendants\n\n" +
                    "Sureshwara :- Lord Of All Gods\n\n" +
                    "Swayambhu :- Self-Manifested\n\n" +
                    "Tejaswani :- One Who Spreads Illumination\n\n" +
                    "Trilochana :- Three-Eyed Lord\n\n" +
                    "Trilokpati :- Master Of All The Three Worlds\n\n" +
                    "Tripurari :- Enemy Of Tripura\n\n" +
                    "Trishoolin :- One Who Has A Trident In His H\n\n" +
                    "Umapati :- Consort Of Uma\n\n" +
                    "Vachaspati :- Lord Of Speech\n\n" +
                    "Vajrahasta :- One Who Has A Thunderbolt In His Hands\n\n" +
                    "Varada :- Granter Of Boons\n\n" +
                    "Vedakarta :- Originator Of The Vedas\n\n" +
                    "Veerabhadra :- Supreme Lord Of The Nether World\n\n" +
                    "Vishalaksha :- Wide-Eyed Lord\n\n" +
                    "Vishveshwara :- Lord Of The Universe\n\n" +
                    "Vrishavahana :- One Who Has Bull As His Vehicle\n\n\n";
            // Replaces whatever the view held. The text is a literal, so this screen is identical
            // each time the view is created.
            customTextView.setText(value);
        } else if (shivaActivity.title.equals(getString(R.string.lbl_shivattire))) {

            // The branch for lbl_shivattire repeats the three steps of the branch above: hide the
            // spinner, find the shared text view, make it visible.
            pb_loader.setVisibility(View.GONE);
            CustomTextView customTextView = (CustomTextView) v.findViewById(R.id.txt_shivchalisa);
            customTextView.setVisibility(View.VISIBLE);
            // Headed sections, each a title line followed by a paragraph, separated by blank
            // lines. Unicode escapes in the literal insert prime marks, quotes and other non-ASCII
            // characters into the displayed text.
            String value = "Appearance and Attributes of Lord Shiva\n" +
                    "\n Lord Shiva is shown either in meditating or in the form of a Dancing God Nataraj where his dance is to the beat and rhythm of creation. He is also shown in sculptures with many hands. One pair of hands, for example, represents the balance between life and death. Shiva is \u2032tri netra\u2032 or three eyed, and is \u2032neela kantha\u2032 - blue-necked (having consumed poison to save the world from destruction). Besides, there are a lot many attributes associated with Lord Shiva. Here is a brief description of some of the important symbols that depict Lord Shiva. Each of his depiction signifies a different aspect of his Supreme Being.\n" +
                    "\n\n" +
                    "Unclad body covered with ashes\n" +
                    "\n This form of Lord Shiva depicts that Lord Shiva\u2019s presence is much higher than this physical phenomenon. According to some scholars, Shiva\u2019s body smeared with cemetery ash points to the philosophy of the life and death and the fact that death is the ultimate reality of the life.\n" +
                    "\n\n" +
                    "Jata (Matted Hair) \n" +
                    "\n The flow of his matted hair represents Shiva as the Lord of Wind or Vayu, who is the subtle form of breath present in all living beings. Thus it is Shiva which is the lifeline for all living being. He is Pashupatinath.\n" +
                    "\n\n" +
                    "Sacred Ganga\n" +
                    "\n The holiest of the holy rivers, Ganga flows from the matted hair of Shiva. According to a legend, Shiva allowed an outlet to the great river to traverse the earth and bring purifying water to human being. Ganga also denotes fertility - one of the creative aspects of the Rudra.\n" +
                    "\n\n" +
                    "The Third Eye\n" +
                    "\n Lord Shiva is known as the three eyed Lord or Tryambaka Deva. The sun is his right eye, the moon left while the third eye of Shiva on his forehead is the eye of wisdom. It is the eye that looks beyond the obvious. The third eye can search evil from anywhere and destroys it completely.\n" +
                    "\n\n" +
                    "Half-Open Eyes\n" +
                    "\n The half-open eyes show that the universes cycle in process. When the eyes are completely closed it signifies the dissolvent of the universe and when it is completely open a new cycle of creation begins.\n" +
                    "\n\n" +
                    "Crescent\n" +
                    "\n Shiva bears on his head the crescent of the panchami (fifth day) moon. This is placed near the fiery third eye and this shows the power of Soma, the sacrificial offering, which is the representative of moon. It means that Shiva possesses the power of procreation along with the power of destruction. The moon is also a measure of time, thus Crescent also represent his control over time.\n" +
                    "\n\n" +
                    "The Cobra Necklace\n" +
                    "\n This suggests that Shiva is beyond the powers of death and is often the sole support in case of distress. He swallowed the poison kalketu for the wellbeing of the Universe. The deadly cobra represents that \u00e2\u20ac\u0153death\u00e2\u20ac\u009d aspect that Shiva has thoroughly conquered. The cobras around his neck also represent the dormant energy, called Kundalini, the serpent power. The snake curled three times around the neck of Lord Shiva depicts the past, present and future time. The snake looking in the right direction of Lord Shiva signifies that the Lord\u2032s perpetual laws of reason and justice preserve natural order in the universe.\n" +
                    "\n\n" +
                    "The Vibhuti\n" +
                    "\n Vibhuti is a three line of ashes drawn on the forehead that signifies the Immortality of the soul and manifested glory of the Lord.\n" +
                    "\n\n" +
                    "Tiger Skin\n" +
                    "\n Lord Shiva is shown sitting on or wearing a tiger skin. The tiger is the vehicle of Shakti, the Goddess of power and force. Shiva is beyond and above any kind of force. He is the master of Shakti. The tiger skin that he wears symbolizes victory over every force. Tiger also represent lust. Thus sitting on Tiger skin, Shiva indicates that he has conquered lust.\n" +
                    "\n\n" +
                    "The Elephant & Deer Skin\n" +
                    "\n Shiva also wears elephant skins. Elephants represent pride. Wearing elephant skin, Shiva indicates that he has conquered pride. Similarly deer represent the flickering mind. Shiva wears deer skin which indicates that he has controlled the mind perfectly.\n" +
                    "\n\n" +
                    "Rudraksha Necklace\n" +
                    "\n \u2018Rudra\u2019 is the other name of Shiva. It also means strict or uncompromising and \u2018aksha\u2019 means eye. Rudraksha, the necklace worn by Lord Shiva shows that he is firm about his cosmic laws and to maintain law and order in the universe. The necklace has 108 beads, which symbolize the elements used in the creation of the world.\n" +
                    "\n\n" +
                    "Damaru (Drum)\n" +
                    "\n A small drum with two sides alienated from each other by a thin neck-like structure represents the two utterly different states of existence, unclear and clear. When a damaru is shaken, the sound formed denotes Nada, the cosmic sound of AUM, which can be heard during deep meditation.\n" +
                    "\n\n" +
                    "Trishul (Trident)\n" +
                    "\n A three-branched trident shown adjoining to Lord Shiva symbolizes His three fundamental powers will, action and knowledge. As a weapon the trident represents the instrument of punishment to the evil doer on all the three planes - spiritual, subtle and physical.\n" +
                    "\n\n" +
                    "Nandi, the Bull\n" +
                    "\n Nandi is said to be the vehicle of Lord Shiva. The bull represents both power and ignorance. Lord Shiva\u2032s use of the bull as his vehicle expresses the idea that He removes ignorance and bequeaths power of wisdom on His followers.\n" +
                    "\n" +
                    "\n";
            // This single setText is the only place this branch's text is set. Nothing else in the
            // fragment changes the view afterwards.
            customTextView.setText(value);
        } else if (shivaActivity.title.equals(getString(R.string.lbl_shivabout))) {

            // The branch for lbl_shivabout follows the same sequence: spinner off, text view
            // shown, literal text set.
            pb_loader.setVisibility(View.GONE);
            CustomTextView customTextView = (CustomTextView) v.findViewById(R.id.txt_shivchalisa);
            customTextView.setVisibility(View.VISIBLE);
            // Four prose paragraphs separated by blank lines. The literal ends with a newline
            // followed by a single space.
            String value = "Shiva (Sanskrit: Auspicious One) is one of the main deities of Hinduism that is worshipped as the paramount lord by the Shaivaite sects of India.\n" +
                    "\n" +
                    "In Hinduism, Lord Shiva is regarded as the representation of the Supreme Being. He is known as the third element in the Hindu Trinity (Trimurti), the other two members being Lord Brahma - the creator and Lord Vishnu - the protector. Shiva is the destructive form of the Almighty. As the cycle of destruction and recreation is always in a circle, Shiva\u2019s primary responsibility is maintaining the life cycle. Scholars say, as the Mahakaal, Shiva destroys and dissolves everything into nothingness but as Shankara, he also reproduces that which has been destroyed and dissolved. His symbol of Lingam or the phallus represents this reproductive power.\n" +
                    "\n" +
                    "Lord Shiva is also considered to be the most unique of all Hindu gods and also the God of all. A great ascetic, Shiva is the only godhead who is forever in deep meditation, totally absorbed in contemplation in His abode, Kailaasa Mountain in the great Himalaya. Lord Shiva is also said to be inseparable from Shakti - Parvati the daughter of Himavaan - Haimavati. There is no Shiva without Shakti and no Shakti without Shiva, the two are one - or the absolute state of being.\n" +
                    "\n" +
                    "Shiva is often shown with many faces, as creator, destroyer and preserver in total command of the cosmos. He contains both good and evil. He is moody, free of inhibitions, easy to please, protector of the down trodden, and has the power to alter the laws of destiny. Thus, it is Lord Shiva is known as the God of mercy and kindness. He protects his devotees from all evil that are always around us. He blesses his followers with grace, knowledge and peace. \n" +
                    "\n" +
                    "\n ";
            customTextView.setText(value);
        } else if (shivaActivity.title.equals(getString(R.string.lbl_shivchalisa))) {

            // The branch for lbl_shivchalisa, set up exactly like the other text branches.
            pb_loader.setVisibility(View.GONE);
            CustomTextView customTextView = (CustomTextView) v.findViewById(R.id.txt_shivchalisa);
            customTextView.setVisibility(View.VISIBLE);
            // Verses given as pairs of transliterated lines, each pair followed by an English
            // rendering in parentheses, with DOHA headings at the start and near the end. The line
            // breaks are written into the literal, so the verse layout on screen comes from these
            // newlines and not from any view setting.
            String value = "DOHA\n" +
                    "Jai Ganesh Girija suvan,\n" +
                    "Mangal mool sujan.\n" +
                    "Kahit Ayodhya das tum,\n" +
                    "dehu abhay vardan.\n" +
                    "(Victory to Lord Ganesha \u2013 the song of Girija,\n" +
                    "Who is the origin of all that is good,\n" +
                    "Ayodhya das requests you for,\n" +
                    "the boon of fearlessness.) \n" +
                    "\n" +
                    " Jai Girijapati deen dayala,\n" +
                    "Sada karat santan pratipala.\n" +
                    "(Victory to the consort of Girika (Lord Shiva) who is always kind to the distressed,\n" +
                    "And always bestows his blessings upon saints.)\n" +
                    "\n" +
                    "Bhaal chandrama sohat neeke,\n" +
                    "Kanan kundal naag phani ke.\n" +
                    "(You wear the baby moon on your forehead,\n" +
                    "And for ear-rings you wear the snake\u2019s hood.) \n" +
                    "\n" +
                    " Ang gaur, shir gang bahaaye,\n" +
                    "Mundamaal tan chhor lagaaye.\n" +
                    "(He has a fair complexion and the river Ganga flows from his forehead,\n" +
                    "He wears a garland made of skulls and smears his body with ash.) \n" +
                    "\n" +
                    " Maina maatu ki havae dulaari,\n" +
                    "Bam ang sohat chhavi nyaari.\n" +
                    "(The dear daughter of Mother Maina,\n" +
                    "Sits to your left adding beauty to your image.) \n" +
                    "\n" +
                    " Kar trishul sohat chhavi bhari,\n" +
                    "Karat sadaa shatrun kshayakari.\n" +
                    "(Holding a trident in your hand and dressed in a lion\u2019s skin,\n" +
                    "You always defeat your enemies.) \n" +
                    "\n" +
                    " Nandi Ganesh sohain tahan kaise,\n" +
                    "Sagar madhya kamal hai jaise.\n" +
                    "(You always accompany Nandi and Lord Ganesh,\n" +
                    "And resemble a lotus growing in the middle of an ocean.) \n" +
                    "\n" +
                    " Kartik shyam aur ganarau,\n" +
                    "Ya chhavi ko kahi jaat na kau.\n" +
                    "(As Kartik with his dark skin and Lord Ganesh accompany you,\n" +
                    "Nobody can describe the immaculacy and divinity of this image.) \n" +
                    "\n" +
                    " Devani jabhi jaay pukara,\n" +
                    "Tabahin dukh Prabhu aap nivara.\n" +
                    "(Whenever the Gods call for victory in your name,\n" +
                    "On all such occasions you have cured them of their sorrows.) \n" +
                    "\n" +
                    " Kiya upadrav Tarak bhari,\n" +
                    "Devan sab mili tumhin juhari.\n" +
                    "(When demon Tarakasura weighed down on the Gods causing them immense trouble,\n" +
                    "All the Gods came together to seek your help.) \n" +
                    "\n" +
                    " Turant shadanan ap pathayau,\n" +
                    "Lav nimesh mahan mari girayau.\n" +
                    "(Immediately, you sent them to seek the six-faced God,\n" +
                    "Who, without delay, brought about the death and fall of Tarakasura.) \n" +
                    "\n" +
                    " Aap jalandhar asur sanhara,\n" +
                    "Suyash tumhar vidit sansara.\n" +
                    "(You also killed the demon Jalandhar,\n" +
                    "And your name and fame spread quickly across the entire world.) \n" +
                    "\n" +
                    " Tripurasur sang yudh machai,\n" +
                    "Sabahin kripa kari linh bachai.\n" +
                    "(You also waged a war against the demon Tripurasura,\n" +
                    "And showing mercy you saved all Gods.) \n" +
                    "\n" +
                    " Kiya tapahin Bhagirath bhari,\n" +
                    "Purab pratigya taasu purari.\n" +
                    "(King Bhagirath undertook great penance,\n" +
                    "And you helped him to fulfil his vows.) \n" +
                    "\n" +
                    " Daanin mahan tum sam kou nahin,\n" +
                    "Sevak stuti karat sadai.\n" +
                    "(There is no one as charitable as you, oh Lord.\n" +
                    "Your devotees have thoughts of you in their minds constantly.)\n" +
                    "\n" +
                    "Ved nam mahima tab gai,\n" +
                    "Akath anadi bhed nahin pai\n" +
                    "(The great Vedas have tried to describe your glory,\n" +
                    "But, oh Limiteless Lord, even they have failed to capture your entire essence.) \n" +
                    "\n" +
                    " Pragat udadhi manthan mein jwala,\n" +
                    "Jare surasur bahe bihala.\n" +
                    "(The ocean churned and from it arose the flame\u2026\n" +
                    "\u2026made of poison that equally frightened both the Gods (devas) & demons(asuras).)\n" +
                    "\n" +
                    "Dindayal tahan kari sahai,\n" +
                    "Nilkanth tab nam kahai.\n" +
                    "(And then, as the one who shows mercy on all, you swallowed the poison turning your throat blue,\n" +
                    "And from then on you were called Neelkanth \u2013 the one with the blue throat.)\n" +
                    "\n" +
                    "Pujan Ramchandra jab kinha,\n" +
                    "Jit ke Lanka Vibhishan dinha.\n" +
                    "(When Lord Rama worshipped you,\n" +
                    "He won the Lanka and handed it to Vibhishan \u2013 the brother of Ravana)\n" +
                    "\n" +
                    "Sahas kamal men ho rahe dhari,\n" +
                    "Kinha pariksha tabahi purari\n" +
                    "(He wanted to dedicate a thousand lotuses to you in worship,\n" +
                    "And that is when you decided to test his devotion.)\n" +
                    "\n" +
                    "Ek kamal prabhu raakhau johi,\n" +
                    "Kamal nayan pujan chahan soi\n" +
                    "(Oh Lord Shiva, you decided to take away one of those Lotuses,\n" +
                    "And unable to find it Lord Rama offered one of his eyes to you instead during the worship.)\n" +
                    "\n" +
                    "Kathin bhakti dekhi Prabhu Shankar,\n" +
                    "Bhaye prasan diye ichhith var.\n" +
                    "(Seeing his great devotion, oh Lord Shankar,\n" +
                    "You were very delighted and granted his desires.)\n" +
                    "\n" +
                    "Jai Jai Jai Anant avinashi,\n" +
                    "Karat kripa sab ke ghat vasi.\n" +
                    "(Victory, victory, victory to you, oh Unlimited and Indestructible Lord,\n" +
                    "Please show mercy upon us all, you who is present in every place in the Universe.)\n" +
                    "\n" +
                    "Dusht sakal nit mohi satavaen,\n" +
                    "Bhramat rahe mohi chain na aavaen.\n" +
                    "(Evil thoughts trouble me every day,\n" +
                    "I am highly distressed and cannot find peace.)\n" +
                    "\n" +
                    "Trahi trahi main nath pukarun,\n" +
                    "Yahi avasari mohi, aani ubaro.\n" +
                    "(Help me, Help me, I call upon you oh Lord,\n" +
                    "At this very moment, I beg you to bless me.)\n" +
                    "\n" +
                    "Lai trishul shatrun ko maro,\n" +
                    "Sankat se mohi aan ubaro.\n" +
                    "(Bring your trishul and kill my enemies,\n" +
                    "And free me from all kinds of troubles.) \n" +
                    "\n" +
                    " Maatu pita bhrata sab koi,\n" +
                    "Sankat men puuchhat nahin koi.\n" +
                    "(I have a Mother, Father, Brothers and Other relatives,\n" +
                    "But when I am in trouble no one can save me.)\n" +
                    "\n" +
                    "Swami ek hai aas tumhari,\n" +
                    "Aay harahu ab sankat bhari.\n" +
                    "(Oh Lord, you are my last hope,\n" +
                    "Please come and take away everything that heavily troubles me.)\n" +
                    "\n" +
                    "Dhan nirdhan ko det sadahi,\n" +
                    "Jo koi jaanche wo phal pahin.\n" +
                    "(You always bless the poor with wealth,\n" +
                    "Whoever chants your name receives the fruits of devotion.)\n" +
                    "\n" +
                    "Astuti kehi vidhi karaun tumhari,\n" +
                    "Shamahu nath ab chuuk hamari.\n" +
                    "(How do I remember and worship you, oh Lord (with my limited knowledge),\n" +
                    "Please forgive my faults, oh Bholenath)\n" +
                    "\n" +
                    "Shankar ho sankat ke nashan,\n" +
                    "Mangal kaaran vighna vinashan.\n" +
                    "(You are Lord Shankar \u2013 the destroyer of sorrows,\n" +
                    "The one who grants positive things and destroys obstacles.)\n" +
                    "\n" +
                    "Yogi yati muni dhyan lagavain,\n" +
                    "Narad Sharad sheesh nawavain.\n" +
                    "(Sages, seers and saints meditate on your,\n" +
                    "Even Lord Narada and Goddess Saraswati bow before you.)\n" +
                    "\n" +
                    "Namo, namo jai namo Shivay,\n" +
                    "Sur Brahmadik paar na paay.\n" +
                    "(I salute you, I salute you, victory and salutations to you, oh Lord Shiva,\n" +
                    "Even Gods & Brahmans cannot describe you.)\n" +
                    "\n" +
                    "Jo yah path kare man lai,\n" +
                    "Taapar hot hain Shambhu sahai.\n" +
                    "(Whoever recites this prayer in his mind,\n" +
                    "He will doubtlessly win the support and help of Lord Shambhu.)\n" +
                    "\n" +
                    "Rinya jo koi ho adhikari,\n" +
                    "Path kare so paavan-hari.\n" +
                    "(Anyone who recites this prayer with intense love,\n" +
                    "Will gain prosperity through the chanting of this prayer to Lord Shiva)\n" +
                    "\n" +
                    "Putraheen kar ichchha koi,\n" +
                    "Nishchai Shiv prasad tehi hoi\n" +
                    "(When a child-less person asks for a progeny,\n" +
                    "Lord Shiva certainly grants him a child.)\n" +
                    "\n" +
                    "Pandit trayodashi ko lavain,\n" +
                    "Dhyan purvak horn karavain.\n" +
                    "(He who appoints a Pandit on the thirteenth day of the moon,\n" +
                    "And has a sacrifice conducted with pure focus\u2026)\n" +
                    "\n" +
                    "Tryodashi vrat kare hamesha,\n" +
                    "Tan nahin taake rahe kalesha.\n" +
                    "(He who always observes the fast on the thirteenth day of the moon,\n" +
                    "Would be blessed with a body untouched by illness and his mind will be forever peaceful.)\n" +
                    "\n" +
                    "Dhup deep naived chadhavai,\n" +
                    "Shankar sanmukh path sunavai.\n" +
                    "(He who worships Lord Shiva with fire-lamps and incense,\n" +
                    "And recites this prayer before the beautiful visage of Lord Shankara\u2026)\n" +
                    "\n" +
                    "Janma Janma ke paap nashave,\n" +
                    "Antvaas Shivpur mein pave.\n" +
                    "(\u2026Will have the sins of all his lives erased,\n" +
                    "And find his life\u2019s final refuge in the city of Lord Shiva.)\n" +
                    "\n" +
                    " Kahe Ayodhya aas tumhari,\n" +
                    "Jaani sakal dukh harahu hamari.\n" +
                    "(Ayodhya Prasad, wishes to you oh Lord,\n" +
                    "To bless us with a long life and take away all our sorrows.)\n" +
                    "\n" +
                    "DOHA\n" +
                    "Nitya Name kar prataha hi,\n" +
                    "Patha karau chalees.\n" +
                    "Tum meri mano kamana,\n" +
                    "Purna karahu Jagadish.\n" +
                    "(After fulfilling all the duties of the day,\n" +
                    "I recite this forty verse prayer.\n" +
                    "Please take all my wishes into consideration,\n" +
                    "And fulfil them, oh lord Jagadish.)\n" +
                    "\n" +
                    "Magsar chathi hemant ritu,\n" +
                    "Samvat chousath jaan.\n" +
                    "Astuti chaleesa shivahi,\n" +
                    "Poorn keen kalyaan.\n" +
                    "(Meditation on the Shiv Chalisa,\n" +
                    "Helps one obtain complete fulfilment.\n" +
                    "Please bless me, oh Lord Shiva,\n" +
                    "So all my spiritual & material desires are fulfilled.) \n" +
                    "\n" +
                    "\n";
            customTextView.setText(value);
        } else if (shivaActivity.title.equals(getString(R.string.lbl_shivstrotam))) {

            // The branch for lbl_shivstrotam, with the same three setup steps as the other text
            // branches.
            pb_loader.setVisibility(View.GONE);
            CustomTextView customTextView = (CustomTextView) v.findViewById(R.id.txt_shivchalisa);
            customTextView.setVisibility(View.VISIBLE);
            // Stanzas of four transliterated lines, each followed by a blank line and a
            // parenthesised English meaning. The trailing newlines leave space after the last
            // stanza.
            String value = "Jatatavee galajjala pravaha pavitasthale,\n" +
                    "Gale avalabhya lambithaam bhujanga tunga malikaam,\n" +
                    "Damaddamaddama ddama ninnadava damarvayam,\n" +
                    "Chakara chanda tandavam tanotu na shivh shivam. \n" +
                    "\n" +
                    "(That Shiva, Who have long-garlands of the snake king (cobra) at the neck which is purified by the flow of trickling water-drops in the forest-like twisted hair-locks, Who danced the fierce Tandava-dance to the music of a sounding-drum, \u2014 may bless us ) \n" +
                    "\n" +
                    "Jata kataha sambhramabhramanillimpa nirjari,\n" +
                    "Vilola veechi vallari viraja mana moordhani,\n" +
                    "Dhaga dhaga dhaga jjwala lalata patta pavake,\n" +
                    "Kishora Chandra shekare ratih prati kshanam mama. \n" +
                    "\n" +
                    "(At every moment, may I find pleasure in Shiva, Whose head is situated in between the creeper-like unsteady waves of Nilimpanirjhari (Ganga), in whose head unsteadily fire (energy) is fuming the like twisted hair-locks, Who has crackling and blazing fire at the surface of forehead, and Who has a crescent-moon (young moon) at the forehead ) \n" +
                    "\n" +
                    "Dhara dharendra nandini vilasa bhandhu bhandura,\n" +
                    "Sphuradriganta santati pramoda mana manase,\n" +
                    "Kripa kataksha dhorani niruddha durdharapadi,\n" +
                    "Kwachi digambare mano vinodametu vastuni. \n" +
                    "\n" +
                    "(May my mind seeks happiness in Shiva, Whose mind has the shining universe and all the living-beings inside, Who is the charming sportive-friend of the daughter of the mountain-king of the Earth ( Himalaya's daughter parvati), Whose uninterrupted series of merciful-glances conceals immense-troubles, and Who has direction as His clothes ) \n" +
                    "\n" +
                    "Jata bhujanga pingala sphurat phana mani prabha,\n" +
                    "Kadamba kumkuma drava pralipta digwadhu mukhe,\n" +
                    "Madhandha sindhura sphuratwagu uttariyamedure,\n" +
                    "Manovinodamadbhutam bibhartu bhoota bhartari. \n" +
                    "\n" +
                    "(May my mind hold in Shiva, by Whom \u2014 with the light from the jewels of the shining-hoods of creeper-like yellow-snakes \u2014 the face of Dikkanyas\u2019 are smeared with Kadamba-juice like red Kun\u0301kuma, Who looks dense due to the glittering skin-garment of an intoxicated elephant, and Who is the Lord of the ghosts ) \n" +
                    "\n" +
                    "Lalata chatwara jwaladdhanam jaya sphulingaya,\n" +
                    "Nipeeta pancha sayakam namannilimpanayakam,\n" +
                    "Sudha mayookha lekhaya virajamana shekharam,\n" +
                    "Maha kapali sampade, sirijjatalamastunah. \n" +
                    "\n" +
                    "(For a long time, may Shiva \u2014 Whose foot-basement is grey due to the series of pollen dust from flowers at the head of Indra (Sahasralocana) and all other demi-gods, Whose matted hairlocks are tied by a garland of the king of snakes, and Who has a head-jewel of the friend of cakora bird \u2014 produce prosperity ) \n" +
                    "\n" +
                    "Sahastralochana prabhrityashesha lekha shekhara,\n" +
                    "Prasoona dhooli dhorani vidhu saranghripeethabhuh,\n" +
                    "Bhujangaraja Malaya nibaddha jaata jootakah,\n" +
                    "Shriyai chiraya jayatam chakora bandhu shekharah. \n" +
                    "\n" +
                    "(May we acquire the possession of tress-locks of shiva, Which absorbed the five-arrows (of Kaamadeva) in the sparks of the blazing fire stored in the rectangular-forehead, Which are being bowed by the leader of supernatural-beings, Which have an enticing-forehead with a beautiful streak of crescent-moon) \n" +
                    "\n" +
                    "Karala bhala pattika dhagaddhadhagaddha gajjwala,\n" +
                    "Ddhananjayahuti kruta prachanda panchasayake ,\n" +
                    "Dharadharendra nandini kuchagra chithrapathraka,\n" +
                    "Prakalpanaikashilpini, trilochane ratirmama. \n" +
                    "\n" +
                    "(May I find pleasure in Trilocana, Who offered the five great-arrows (of Kamadeva) to the blazing and chattering fire of the plate-like forehead, and Who is the sole-artist placing variegated artistic lines on the breasts of the daughter of Himalaya (Parvati).) \n" +
                    "\n" +
                    "Naveena megha mandali niruddha durdharatsphurat,\n" +
                    "Kuhuh nisheethineetamah prabhandha baddha kandharah,\n" +
                    "Nilimpa nirjhari dharastanotu krutti sundarah,\n" +
                    "Kalanidhana bandhurah shriyam jagat durandharah. \n" +
                    "\n" +
                    "(May Shiva \u2014 Whose cord-tied neck is dark like a night with shining-moon obstructed by a group of harsh and new clouds, Who holds the River Ganga, Whose cloth is made of elephant-skin, Who has a curved and crescent moon placed at the forehead, and Who bears the universe \u2014 expand [my] wealth.) \n" +
                    "\n" +
                    "Prafulla neela pankaja prapancha kalimaprabha,\n" +
                    "Valambi kantha kandali ruchi prabandha kandharam,\n" +
                    "Smarchchhidam purachchhidam bhavachchhidam makhachchhidam,\n" +
                    "Gajachchhidandha kachchhidam tamant kachchhidam bhaje. \n" +
                    "\n" +
                    "( I adore Shiva, Who supports the dark glow of blooming blue lotus series at around the girdle of His neck, Who cuts-off Smara (Kamadeva), Who cuts-off Pura, Who cuts-off the mundane existence, Who cuts-off the sacrifice (of Daksa), Who cuts-off the demon Gaja, Who cuts-off Andhaka, and Who cuts-off Yama (death).) \n" +
                    "\n" +
                    "Akharva sarva mangalaa kalaa kadamba manjari,\n" +
                    "Rasa pravaha madhuri vijrumbhane madhuvritam,\n" +
                    "Smrantakam, purantakam, bhavantakam, makhantakam,\n" +
                    "Gajantakandhakantakam tamantakantakam bhaje. \n" +
                    "\n" +
                    "(I adore Shiva, Who only eats the sweet-flow of nectar from the beautiful flowers of Kadamba-trees which are the abode of all important auspicious qualities, Who destroys Smara (Kamadeva), Who destroys Pura, Who destroys the mundane existence, Who destroys the sacrifice (of Daks\u0323a), Who destroys the demon Gaja, Who destroys Andhaka, and Who destroys Yama (death).) \n" +
                    "\n" +
                    "Jayatwadabhra vibhrama bhramadbujanga mashwasad,\n" +
                    "Vinirgamat, kramasphurat, karala bhala havya vaat,\n" +
                    "Dhimiddhimiddhimi maddhwanan mridanga tunga mangala,\n" +
                    "Dhwani krama pravartitah prachanda tandawah shivah. \n" +
                    "\n" +
                    "\n" +
                    "(May Shiva, Whose dreadful forehead has oblations of plentiful, turbulent and wandering snake-hisses \u2014 first coming out and then sparking, Whose fierce tandava-dance is set in motion by the sound-series of the auspicious and best-drum (damaru) \u2014 which is sounding with \u2018dhimit-dhimit\u2019 sounds, be victorious.) \n" +
                    "\n" +
                    "Drushadwichitra talpayor bhujanga mauktikastrajor,\n" +
                    "Garishtha ratna loshtayoh suhrid wipaksha pakshayoh,\n" +
                    "Trinara vinda chakshushoh praja mahee mahendrayoh,\n" +
                    "Samapravrittikah katha sadashivam bhajamyaham. \n" +
                    "\n" +
                    "(When will I adore Sada Shiva with an equal vision towards varied ways of the world, a snake or a pearl-garland, royal-gems or a lump of dirt, friend or enemy sides, a grass-eyed or a lotus-eyed person, and common men or the king.) \n" +
                    "\n" +
                    "Kada nilimpa nirjharee nikunja kotare vasan,\n" +
                    "Vimukta durmatih sada shirahstha manjali vahan,\n" +
                    "Vilola lola lochane lalama bhala lagnakah,\n" +
                    "Shiveti mantra muchcharan kada sukhee bhavamyaham. \n" +
                    "\n" +
                    "(Living in the hollow of a tree in the thickets of River Ganga, always free from ill-thinking, bearing anjali at the forehead, free from lustful eyes, and forehead and head bonded, when will I become content while reciting the mantra \u2018\u2018Shiva?\u2019\u2019) \n" +
                    "\n" +
                    "Nilimpnath naagaree kadamb mauli mallika,\n" +
                    "nigumpha nirbharkshanm dhooshnika manoharah.\n" +
                    "tanotu no manomudam vinodineem maharshinam,\n" +
                    "parshriyam param padam tadanjatvisham chayah.\n" +
                    "\n" +
                    "(Divine beauty of different parts of Lord Shiv which are enlighted by fragrence of the flowers decorating the twisted hairlocks of angles may always bless us with happiness and pleasure.) \n" +
                    "\n" +
                    "prachanda wadavaanal prabha shubh pracharinee,\n" +
                    "mahaasht siddhi kaaminee janavahoot jalpana.\n" +
                    "vimukta vaam lochano vivaah kaalikdhvanih,\n" +
                    "shiveti mantra bhooshano jagajjayaay jaaytaam.\n" +
                    "\n" +
                    "(The Shakti (energy) which is capable of burning all the sins and spreading welfare of all and the pleasent sound produced by angles during enchanting the pious Shiv mantra at the time of Shiv-Parvati Vivah may winover & destroy all the sufferings of the world.) \n" +
                    "\n" +
                    "Imam hi nitya meva mukta muttamottamstavam,\n" +
                    "Pathantaram bhunannaro vishuddhmeti santatam,\n" +
                    "Hare Gurau sa bhaktimashu yati nanyatha gati,\n" +
                    "Vimohanam hi dehinaa tu shankarasya chitanam. \n" +
                    "\n" +
                    "(Reading, remembering, and reciting this eternal, having spoken thus, and the best among best eulogy indeed incessantly leads to purity. In preceptor Hara (Shiva) immediately the state of complete devotion is achieved; no other option is there. Just the thought of Shiva (Shankara) is enough for the people.) \n" +
                    "\n" +
                    "Poojavasana samaye dasha vaktra geetam,\n" +
                    "Yah shambhu poojana param pathati pradoshe,\n" +
                    "Tasyasthiraam ratha gajendra turanga yuktaam,\n" +
                    "Lakshmeem sadaiva sumukheem pradadaati shambuh. \n" +
                    "\n" +
                    "(At the time of prayer-completion, that who reads this song by Dasavaktra (Ravana) after the prayer of Sambhu \u2014 Sambhu gives him stable wealth including chariots, elephants and horses, and beautiful face.) \n" +
                    "\n" +
                    "\n";
            customTextView.setText(value);
        } else if (shivaActivity.title.equals(getString(R.string.lbl_shivmrutyunjay))) {
            // The branch for lbl_shivmrutyunjay. It has the shortest text but is set up the same
            // way.
            pb_loader.setVisibility(View.GONE);
            CustomTextView customTextView = (CustomTextView) v.findViewById(R.id.txt_shivchalisa);
            customTextView.setVisibility(View.VISIBLE);
            // A four-line verse followed by its English meaning in parentheses, spread over
            // several lines.
            String value = "Aum Trayambakam Yajamahe,\n" +
                    "Sugandhim Pushtivardhanam;\n" +
                    "Urva Rukamiva Bandhanaan,\n" +
                    "Mrityor Mokshiye Maamritat. \n" +
                    "\n" +
                    " (OM. We worship and adore you, O three-eyed one, O Shiva. \n" +
                    "You are sweet gladness, the fragrance of life, who nourishes us,\n" +
                    "restores our health, and causes us to thrive.\n" +
                    "As, in due time, the stem of the cucumber weakens, \n" +
                    "and the gourd if freed from the vine, so free us \n" +
                    "from attachment and death, and do not withhold immortality.) \n" +
                    "\n" +
                    "\n ";
            customTextView.setText(value);
        } else if (shivaActivity.title.equals(getString(R.string.lbl_shravanmonth))) {

            // The branch for lbl_shravanmonth.
            pb_loader.setVisibility(View.GONE);
            CustomTextView customTextView = (CustomTextView) v.findViewById(R.id.txt_shivchalisa);
            customTextView.setVisibility(View.VISIBLE);
            // Three prose paragraphs followed by a calendar with two regional lists of entries.
            // Several adjacent literals are joined without a newline, so their sentences run on as
            // one paragraph, relying on the spaces written at their ends. The calendar entries are
            // fixed text and are not computed from the current date.
            String value = "\n" +
                    "Shraavan is considered the holiest of months according to the Hindu calendar. The fifth month of the Hindu year is dedicated to Lord Shiva." +
                    "All Mondays or Somwar(s) which fall during the Shravan month also called Sawan month in the North Indian states hold immense significance. " +
                    "Devotees observe fast also known as Shravan Somwar or Sawan Somwar Vrats to please Lord Shiva. Sawan Shivaratri and " +
                    "Hariyali Amavasya are other auspicious days during Shravan month time.\n" +
                    "\n" +
                    "Shravan begins from the first day of the full moon and ends in the third week of August, the day of the " +
                    "next full moon. The month gets its name Shravan from the Shravan Nakshatra or star that rules the sky during the time. " +
                    "It is considered the holiest month in the Hindu calendar as many festivals and religious events take place. " +
                    "With almost all the days during Shravan Maas being auspicious, individuals go ahead with ceremonies for shubh aarambh i.e. good start.\n" +
                    "\n" +
                    "Lord Shiva being the ruling deity of the religious month is worshipped with dedication. " +
                    "It is the important time for the Shiva followers who observed holy fast to please the Hindu God. " +
                    "Many devotees observe fast on sixteen Mondays called the Solah Somwar starring from first Somwar of " +
                    "Sawan month to get desired wishes fulfilled from Lord Shiva. Not just the Mondays, the day devoted to Mahadev, " +
                    "Tuesdays during Shravan month also holds importance. The second day of the week in Shravan month, " +
                    "Mangalwar are dedicated to Goddess Parvati, the consort of Lord Shiva. Keeping fast on Tuesdays is known as Mangal Gauri Vrat. " +
                    "\n" +
                    "\n" +
                    "\n" +
                    "Shraavan Month Calendar\n" +
                    "\n" +
                    "North India States\n" +
                    "\n" +
                    "July 10 First day of Shravana Month\n" +
                    "July 10 Sawan Somwar Vrat\n" +
                    "July 17 Sawan Somwar Vrat\n" +
                    "July 24 Sawan Somwar Vrat\n" +
                    "July 31 Sawan Somwar Vrat\n" +
                    "August 7 Sawan Somwar Vrat\n" +
                    "August 7 Last day of Shravana Month\n" +
                    "\n" +
                    "\n" +
                    "South Indian States\n" +
                    "\n" +
                    "July 24 First day of Shravana Month\n" +
                    "July 24 Sawan Somwar Vrat\n" +
                    "July 31 Sawan Somwar Vrat\n" +
                    "August 7 Sawan Somwar Vrat\n" +
                    "August 14 Sawan Somwar Vrat\n" +
                    "August 21 Sawan Somwar Vrat\n" +
                    "August 21 Last day of Shravana Month\n" +
                    "\n" +
                    "\n";
            customTextView.setText(value);
        } else if (shivaActivity.title.equals(getString(R.string.lbl_shivratri))) {

            // The branch for lbl_shivratri.
            pb_loader.setVisibility(View.GONE);
            CustomTextView customTextView = (CustomTextView) v.findViewById(R.id.txt_shivchalisa);
            customTextView.setVisibility(View.VISIBLE);
            // The prose begins with a newline, so the displayed text opens with an empty line.
            // Sentences are joined across literals only by the spaces at their ends; where a
            // literal ends without one, the words run together.
            String value = "\n" +
                    "Maha Shivaratri is a Hindu festival celebrated annually in honour of the god Shiva. There is a Shivaratri in every luni-solar" +
                    " month of the Hindu calendar, on the month's 13th night/14th day, but once a year in late winter (February/March, or Phalguna) " +
                    "and before the arrival of spring, marks Maha Shivaratri which means the Great Night of Shiva.\n" +
                    "\n" +
                    "It is a major festival in Hinduism, but one that is solemn and marks a remembrance of overcoming darkness and ignorance in life and the world. " +
                    "It is observed by remembering Shiva and chanting prayers, fasting, doing Yoga, and meditating on ethics and virtues such as self-restraint, " +
                    "honesty, noninjury to others, forgiveness, and the discovery of Shiva.The ardent devotees keep awake all night. " +
                    "Others visit one of the Shiva temples or go on pilgrimage to Jyotirlingams. This is an ancient Hindu festival whose origin date is unknown.\n" +
                    "The celebration includes maintaining a jaagaran, an all-night vigil and prayers, because Shaiva Hindus mark this night as \"overcoming darkness and ignorance\" in one's life and the world through Shiva. " +
                    "Offerings of fruits, leaves, sweets and milk to Shiva are made, some perform all-day fasting with vedic or tantrik worship of Shiva, and some perform meditative Yoga.In Shiva temples, " +
                    "Om Namah Shivaya, the sacred mantra of Shiva, is chanted through the day.\n" +
                    "\n" +
                    "\n";
            customTextView.setText(value);
        } else if (shivaActivity.title.equals(getString(R.string.lbl_shivlinga))) {

            // The branch for lbl_shivlinga, the last branch. A title matching none of the labels
            // falls past it with nothing shown but the spinner.
            pb_loader.setVisibility(View.GONE);
            CustomTextView customTextView = (CustomTextView) v.findViewById(R.id.txt_shivchalisa);
            customTextView.setVisibility(View.VISIBLE);
            // One heading per shrine, each followed by a descriptive paragraph and blank lines. A
            // tab character in one heading and the bracketed markers inside paragraphs are part of
            // the literal and appear exactly as written.
            String value = "\n" +
                    "Somnath\n" +
                    "\n" +
                    "Somnath is traditionally considered the first pilgrimage site: the Dwadash Jyotirlinga pilgrimage begins with the Somnath Temple. " +
                    "The temple, that was destroyed and re-built sixteen times, is held in reverence throughout India and is rich in legend," +
                    " tradition, and history. It is located at Prabhas Patan (Somnath \u2013 Veraval) in Saurashtra in Gujarat.\n" +
                    "\n" +
                    "\n" +
                    "Mallik\u0101rjuna\n" +
                    "\n" +
                    "Mallik\u0101rjuna, also called \u015ar\u012b\u015baila, is located on a mountain on the river Krishna.[8] " +
                    "Srisailam, in Kurnool District in Andhra Pradesh enshrines Mallikarjuna in an ancient temple that is architecturally and sculpturally rich." +
                    "It is one place where Shakti peeta and Jyotirlingam are together. Adi Shankaracomposed his Sivananda Lahiri here.[citation needed]. " +
                    "It is also one of the Padal Petra Stalam of Vada Naadu mentioned in Thevaaram.\n" +
                    "\n" +
                    "\n" +
                    "Mahakaleshwar\n" +
                    "\n" +
                    "Mahakal, Ujjain (or Avanti) in Madhya Pradesh is home to the Mahakaleshwar Jyotirlinga temple. " +
                    "The Lingam at Mahakal is believed to be Swayambhu, the only one of the 12 Jyotirlingams to be so. " +
                    "It is also the only one facing south and also the temple to have a Shree Yantra perched upside down at the ceiling of the Garbhagriha (where the Shiv Lingam sits).It is one place where Shakti peeta and Jyotirlingam are together.\n" +
                    "\n" +
                    "\n" +
                    "Omkareshwar\n" +
                    "\n" +
                    "Omkareshwar in Madhya Pradesh on an island in the Narmada River is home to a Jyotirlinga shrine and the Mamaleshwar temple.\n" +
                    "\n" +
                    "\n" +
                    "Kedarnath\n" +
                    "\n" +
                    "Kedarnath in Uttarakhand is revered as the northernmost and the closest Jyotirlinga " +
                    "to Lord Shiva\u2019s eternal abode of Mount Kailash. Kedarnath forms a part of the smaller Char Dham pilgrimage circuit of Hinduism. " +
                    "Kedarnath, nestled in the snow-clad Himalayas, is an ancient shrine, rich in legend and tradition. " +
                    "It is accessible only by foot, and only for six months a year. It is also one of the Padal Petra Stalam of Vada Naadu mentioned in Thevaaram.\n" +
                    "\n" +
                    "\n" +
                    "Bhimashankar\n" +
                    "\n" +
                    "Bhimashankar is very much debated. There is a Bhimashankara temple near Pune (pictured) in Maharashtra, which was referred to as Daakini country, but Kashipur in Uttarakhand was also referred to as Daakini country in ancient days and a Bhimashkar Temple known as Shree Moteshwar Mahadev is present there. Another Bhimashankar is in the Sahyadri range of Maharashtra. The Bhimashankar temple[9] near Guwahati, Assam is the jyotirlinga according to Sivapuran.According to \u201cLINGA PURAN\u201d, Bhimasankar temple in Bhimpur near Gunupur of Rayagada district in South Orissa is also believed as Bhimasankar Jyotirlinga, which is situated at the western part of the holy Mahendragiri mountains and at the river bank of Mahendratanaya(which is also believed as the Daakini area by many historian), was excavated in the year 1974, having quadrangular Shakti around the Linga and decorated by a Upavita as per the puran.\n" +
                    "\n" +
                    "\n" +
                    "Vishwanath\n" +
                    "\n" +
                    "Kashi Vishwanath Temple in Varanasi, Uttar Pradesh is home to the Vishwanath Jyotirlinga shrine, which is perhaps the most sacred of Hindu shrines. It is also one of the Padal Petra Stalam of Vada Naadu mentioned in Thevaaram.\n" +
                    "\n" +
                    "\n" +
                    "Trimbakeshwar\t\n" +
                    "\n" +
                    "Trimbakeshwar Temple, near Nasik in Maharashtra, is a Jyotirlinga shrine associated with the origin of the Godavari river.\n" +
                    "\n" +
                    "\n" +
                    "Baidyanath\n" +
                    "\n" +
                    "Baidyanath Jyotirlinga temple is located in Deoghar District in Jharkhand . In the month of Shravana millions of devotee visit the temple." +
                    "Bholebaba darshan during Shravan month attracts devotees from across India and overseas." +
                    "It is believed that once Ravan worshipped Shiva for years and requested his god ( Shiva) to come to Lanka . Shiva manifested as shivaling and asked Ravan to not to put down anywhere until he takes it to Lanka. Vishnu intercepted Ravana in between and convinced him to keep it for sometime. Since then shiva resides as Baidyanath in Deoghar.\n" +
                    "\n" +
                    "\n" +
                    "Nageshvara\n" +
                    "\n" +
                    "Nageshvara Jyotirlinga is located among a cluster of 124 large and small historical stone temples inJageshwar, Almora district, " +
                    "Uttarakhand. Once the centre of Lakulish Shaivism, Jageshwar is located at an altitude of 1870 mts, in the Jataganga river valley near " +
                    "a Deodar forest (Cedrus deodara) starting from Artola village on Almora\u2013Pithoragarh highway, where two streams Nandini and " +
                    "Surabhi flow down the hills in the narrow valley and meet near the sacred spot.Believed to be the site of the first of the twelve " +
                    "Jyotirlingas, Nageshvara Jyotirlinga, Jageshwar holds the \u2018Jageshwar Monsoon Festival\u2019 during the Hindu calendar month of " +
                    "Shravan and the annual \u2018Maha Shivratri Mela\u2019 (Shivratri festival) during spring.\n" +
                    "\n" +
                    "\n" +
                    "Rameshwar\n" +
                    "\n" +
                    "Rameswaram in Tamil Nadu is home to the vast Ramalingeswarar Jyotirlinga temple and is revered as the southernmost of the twelve Jyotirlinga shrines of India" +
                    ". It enshrines the Rame\u015bvara (\u201cLord of Rama\u201d) pillar. It is also one of the Padal Petra Stalam of Pandya Naadu mentioned in Thevaaram.\n" +
                    "\n" +
                    "Grishneshwar\n" +
                    "\n" +
                    "Grishneshwar Jyotirlinga shrine, at a village called Verul which lies at a distance of 11 km from Daulatabad and 30 km from [Aurangabad]. It lies at a close proximity to the Ellora caves.more information\n" +
                    "\n" +
                    "\n";
            customTextView.setText(value);
        }
        // The returned view holds the list, to be filled later; the filled text view; or, for an
        // unmatched title, only the spinner.
        return v;
    }

    /**
     * Called only from the status branch of onCreateView, so each creation of that view reads the
     * asset again and rebuilds the list.
     */
    private void readTypeFile() {

        // An AsyncTask instance can be executed only once, so each call makes a new one.
        // Overwriting the field means onDestroyView cancels the most recent task.
        readData = new ReadData();
        // Base name only. doInBackground appends the .json extension, so the asset read is
        // shiva_status.json at the root of the assets folder.
        String file = "shiva_status";
        // execute returns at once. doInBackground then runs off the main thread, and onPostExecute
        // runs on the main thread when it finishes.
        readData.execute(file);

    }


    /**
     * Loads the status entries off the main thread. As an inner class it holds a reference to the
     * fragment and works through its fields: it fills postList in the background, then hides
     * pb_loader and triggers addNativeAds on completion. Its declared result type is a list of
     * posts, but the result it produces is always null, so no data travels through it.
     */
    private class ReadData extends AsyncTask<String, Void, List<Post>> {

        /**
         * Hides the fragment's TAG inside this class, so everything logged by the task uses this
         * tag.
         */
        private static final String TAG = "ReadData";

        /**
         * Reads the whole asset into memory, decodes it as UTF-8 and parses it with Gson into a
         * Data object. If that object holds a non-null, non-empty list, postList is replaced with
         * its entries. An IOException is printed and leaves postList as it was. Exactly one
         * parameter is expected, the asset base name; an empty parameter array would throw an
         * ArrayIndexOutOfBoundsException before anything is read.
         */
        @Override
        protected List<Post> doInBackground(String... params) {
            Log.e(TAG, "doInBackground() called with: params = [" + params + "]");

            try {
                // Opens the asset by name through the context's AssetManager. A missing asset
                // throws an IOException, which the catch below handles by leaving the list
                // unchanged.
                InputStream is = getContext().getAssets().open(params[0] + ".json");
                // The buffer is sized from available(), the byte count the stream reports as
                // readable without blocking. The single read call that follows fills that buffer.
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                // Closed before parsing, because the bytes are already held in the buffer.
                is.close();
                // Decoding as UTF-8 keeps non-ASCII characters in the asset intact. The charset is
                // given by name, and UnsupportedEncodingException is itself an IOException, so it
                // would land in the same catch.
                String json = new String(buffer, "UTF-8");

                if (json != null) {
                    // A new Gson instance is made for each load. Gson maps JSON keys onto the
                    // fields of Data by reflection.
                    Gson gson = new Gson();
                    // fromJson returns null for empty input. The next check guards against that,
                    // as well as against a missing or empty list.
                    Data data = gson.fromJson(json, Data.class);
                    // Only a non-empty list replaces postList. With a missing or empty list the
                    // method falls through and returns null with the list unchanged, so
                    // onPostExecute sees whatever the list held before.
                    if (data != null && data.getData() != null && data.getData().size() > 0) {

                        Log.e(TAG, "startCreatingQuestions: size  " + data.getData().size());
                        // Clearing first means a repeated load replaces the earlier entries,
                        // including any ad views an earlier load inserted into this same list,
                        // instead of appending after them.
                        postList.clear();
                        // After this, postList holds exactly the parsed entries in file order. Ads
                        // are added later, on the main thread.
                        postList.addAll(data.getData());
                        // Both logged sizes are equal here, because the list was cleared just
                        // before the entries were added.
                        Log.e(TAG, "startCreatingQuestions: question list size " + postList.size());
                    }
                }


            } catch (IOException e) {
                // A missing or unreadable asset only prints a stack trace. The task still
                // completes, and onPostExecute then hides the spinner and, if the list is empty,
                // sets no adapter.
                e.printStackTrace();
            }


            // Always null. Results travel through the postList field, so the posts argument of
            // onPostExecute carries nothing.
            return null;
        }

        /**
         * Runs on the main thread after the background read, unless the task was cancelled, in
         * which case AsyncTask skips it. It ends the loading state and builds the adapter only
         * when there are entries to show.
         */
        @Override
        protected void onPostExecute(List<Post> posts) {
            super.onPostExecute(posts);

            // postList.size() is logged alongside the argument because the argument is always
            // null.
            Log.e(TAG, "onPostExecute() called with: posts = [" + posts + "]" + postList.size());
            // Hidden whatever the outcome, so a failed or empty load leaves a blank list and not a
            // spinner that never stops.
            pb_loader.setVisibility(View.GONE);

            // With no entries the list gets no adapter and no ads. The guard also means
            // addNativeAds always starts with at least one entry.
            if (postList.size() > 0) {
                // Builds the mixed list and attaches the adapter, at most once per completed task.
                addNativeAds();
            }
        }
    }

    /**
     * Inserts ad views into postList in place, then attaches a new adapter over it. The loop bound
     * is read again after every insert, so inserted ads count toward the length. With 12 entries,
     * ads go in at 0 (size 13), 5 (size 14) and 10 (size 15), and i = 15 ends the loop, leaving
     * ads at 0, 5 and 10 with four entries between each. With 4 entries only index 0 gets an ad,
     * since i = 5 is not below the new size of 5.
     */
    private void addNativeAds() {

        // Insert a native ad view at every fifth position of the list
        for (int i = 0; i < postList.size(); i += 5) {
            // Each ad slot gets its own view, created with the fragment's context. No view is
            // shared between slots or carried over between loads.
            NativeExpressAdView adView = new NativeExpressAdView(getContext());
            // AdSize takes width and height in density-independent pixels, here 320 by 132, so
            // every ad in the list has this fixed size.
            adView.setAdSize(new AdSize(320, 132));
            // The ad unit id comes from a string resource, so all slots request ads from the same
            // unit.
            adView.setAdUnitId(getString(R.string.small_list_native2));
            // The request starts as soon as the view is built, before the adapter places the view
            // on screen. Each slot sends its own request.
            adView.loadAd(new AdRequest.Builder().build());
            // Inserting at i shifts every later element one place right. That is why stepping i by
            // 5 leaves four entries between consecutive ads and not five.
            postList.add(i, adView);
        }
        // Index 0 always holds an ad view here, because the loop inserts at 0 first whenever the
        // list is non-empty.
        Log.e(TAG, "addNativeAds: " + postList.get(0));
        // The adapter is given postList together with a colour resource id. It receives both
        // parsed entries and NativeExpressAdView items, since the list mixes them.
        eventsListRecyclerViewAdapter = new EventsListRecyclerViewAdapter(getContext(), postList, R.color.color_1);
        // Replaces any adapter set by an earlier load, so the list shows only the latest contents.
        recyclerView.setAdapter(eventsListRecyclerViewAdapter);
        // Turns off nested scrolling for the list, so its scroll events are not passed up to a
        // nested-scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * A load still running when the view goes is cancelled, so that onPostExecute never touches a
     * detached fragment; a view made anew reads the file again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when this view was built for a text title, since only the status branch starts a
        // task.
        if (readData != null) {
            // Passing false does not interrupt a doInBackground that is already running. It may
            // still finish and refill postList; only the main-thread step afterwards is skipped.
            readData.cancel(false);
        }
    }

    /**
     * Runs before onCreateView in the fragment lifecycle, which is what lets onCreateView read the
     * activity's title. The host must be a ShivaActivity, or the cast throws a ClassCastException
     * during attachment. The reference is kept for the fragment's lifetime; nothing here clears
     * it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        shivaActivity = (ShivaActivity) context;
    }
}
