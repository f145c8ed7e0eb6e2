/*
 * Binds the layout R.layout.view_sponsor_main_fragment to typed view references. inflate loads the
 * layout, adds it to a parent only on request, and hands the root to bind. bind looks up each
 * required child by id and builds the binding through the private constructor. Every public field
 * is final and set once, so a binding stays tied to the view tree it was made from. If a lookup
 * finds nothing, bind stops and throws, naming the first missing id. The root itself must be a
 * LinearLayout, because both the root field and bottomSponsorContainer are obtained by casting it.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

/**
 * Holds one final reference per required view, all resolved once in bind. Callers read the public
 * fields directly instead of calling findViewById again, and instances exist only through the
 * static factories because the constructor is private.
 */
public final class ViewSponsorMainFragmentBinding implements ViewBinding {
    /**
     * The inflated root, which getRoot returns. bottomSponsorContainer refers to this same object,
     * so a change made through one field shows through the other.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView aboutFun88;

    @NonNull
    public final LinearLayout aboutUsAppIntroContainer;

    @NonNull
    public final TextView aboutUsAppIntroText;

    @NonNull
    public final TextView affiliateInfo;

    @NonNull
    public final TextView blogInfo;

    /**
     * Not looked up by id: bind fills it by casting the root, so it is the root LinearLayout under
     * a second name rather than a child of it.
     */
    @NonNull
    public final LinearLayout bottomSponsorContainer;

    @NonNull
    public final TextView contactUs;

    @NonNull
    public final TextView downloadIn1App;

    @NonNull
    public final TextView faqInfo;

    @NonNull
    public final TextView footerPromotions;

    @NonNull
    public final LinearLayout gameBetfairSport;

    @NonNull
    public final LinearLayout gameFun88Sport;

    @NonNull
    public final TextView gameLiveCasino;

    @NonNull
    public final TextView gamePoker;

    @NonNull
    public final TextView gameSlots;

    @NonNull
    public final LinearLayout invisibleSpace;

    @NonNull
    public final TextView iplPage;

    @NonNull
    public final LinearLayout navigateContainer;

    /**
     * Typed as plain View, so the layout may use any view class for this id without breaking the
     * binding; only its presence is checked.
     */
    @NonNull
    public final View navigateContainerDivider;

    @NonNull
    public final LinearLayout pokerPolicyContainer;

    @NonNull
    public final TextView pokerPolicyText;

    @NonNull
    public final TextView privacyNPolicies;

    @NonNull
    public final LinearLayout responsibilityContainer;

    @NonNull
    public final TextView responsibleGaming;

    @NonNull
    public final LinearLayout ruleAndRegulation;

    @NonNull
    public final ImageView socialMediaFacebook;

    @NonNull
    public final ImageView socialMediaInstagram;

    @NonNull
    public final ImageView socialMediaPhone;

    @NonNull
    public final ImageView socialMediaTelegram;

    @NonNull
    public final ImageView socialMediaTwitter;

    @NonNull
    public final ImageView socialMediaWhatsapp;

    @NonNull
    public final TextView sponsorShips;

    @NonNull
    public final LinearLayout sponsorshipLogo;

    @NonNull
    public final TextView tncInfo;

    @NonNull
    public final TextView v1;

    @NonNull
    public final TextView v2;

    @NonNull
    public final TextView v3;

    @NonNull
    public final TextView v4;

    @NonNull
    public final TextView v5;

    @NonNull
    public final TextView v6;

    private ViewSponsorMainFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull TextView aboutFun88, @NonNull LinearLayout aboutUsAppIntroContainer,
            @NonNull TextView aboutUsAppIntroText, @NonNull TextView affiliateInfo,
            @NonNull TextView blogInfo, @NonNull LinearLayout bottomSponsorContainer,
            @NonNull TextView contactUs, @NonNull TextView downloadIn1App,
            @NonNull TextView faqInfo, @NonNull TextView footerPromotions,
            @NonNull LinearLayout gameBetfairSport, @NonNull LinearLayout gameFun88Sport,
            @NonNull TextView gameLiveCasino, @NonNull TextView gamePoker,
            @NonNull TextView gameSlots, @NonNull LinearLayout invisibleSpace,
            @NonNull TextView iplPage, @NonNull LinearLayout navigateContainer,
            @NonNull View navigateContainerDivider, @NonNull LinearLayout pokerPolicyContainer,
            @NonNull TextView pokerPolicyText, @NonNull TextView privacyNPolicies,
            @NonNull LinearLayout responsibilityContainer, @NonNull TextView responsibleGaming,
            @NonNull LinearLayout ruleAndRegulation, @NonNull ImageView socialMediaFacebook,
            @NonNull ImageView socialMediaInstagram, @NonNull ImageView socialMediaPhone,
            @NonNull ImageView socialMediaTelegram, @NonNull ImageView socialMediaTwitter,
            @NonNull ImageView socialMediaWhatsapp, @NonNull TextView sponsorShips,
            @NonNull LinearLayout sponsorshipLogo, @NonNull TextView tncInfo,
            @NonNull TextView v1, @NonNull TextView v2, @NonNull TextView v3, @NonNull TextView v4,
            @NonNull TextView v5, @NonNull TextView v6) {
        // Stores references only; no view is created or altered here, so the binding and the view
        // tree share the same objects.
        this.rootView = rootView;
        this.aboutFun88 = aboutFun88;
        this.aboutUsAppIntroContainer = aboutUsAppIntroContainer;
        this.aboutUsAppIntroText = aboutUsAppIntroText;
        this.affiliateInfo = affiliateInfo;
        this.blogInfo = blogInfo;
        this.bottomSponsorContainer = bottomSponsorContainer;
        this.contactUs = contactUs;
        this.downloadIn1App = downloadIn1App;
        this.faqInfo = faqInfo;
        this.footerPromotions = footerPromotions;
        this.gameBetfairSport = gameBetfairSport;
        this.gameFun88Sport = gameFun88Sport;
        this.gameLiveCasino = gameLiveCasino;
        this.gamePoker = gamePoker;
        this.gameSlots = gameSlots;
        this.invisibleSpace = invisibleSpace;
        this.iplPage = iplPage;
        this.navigateContainer = navigateContainer;
        this.navigateContainerDivider = navigateContainerDivider;
        this.pokerPolicyContainer = pokerPolicyContainer;
        this.pokerPolicyText = pokerPolicyText;
        this.privacyNPolicies = privacyNPolicies;
        this.responsibilityContainer = responsibilityContainer;
        this.responsibleGaming = responsibleGaming;
        this.ruleAndRegulation = ruleAndRegulation;
        this.socialMediaFacebook = socialMediaFacebook;
        this.socialMediaInstagram = socialMediaInstagram;
        this.socialMediaPhone = socialMediaPhone;
        this.socialMediaTelegram = socialMediaTelegram;
        this.socialMediaTwitter = socialMediaTwitter;
        this.socialMediaWhatsapp = socialMediaWhatsapp;
        this.sponsorShips = sponsorShips;
        this.sponsorshipLogo = sponsorshipLogo;
        this.tncInfo = tncInfo;
        this.v1 = v1;
        this.v2 = v2;
        this.v3 = v3;
        this.v4 = v4;
        this.v5 = v5;
        this.v6 = v6;
    }

    /**
     * Overrides ViewBinding's View return type with the narrower LinearLayout, so callers get the
     * layout's root without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout_ attributes get no container to build layout
     * params from. Use the three-argument form when the view will be placed in a known ViewGroup.
     */
    @NonNull
    public static ViewSponsorMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, because parent is then
     * called directly. With attachToParent false, parent may be null and only serves the inflater.
     */
    @NonNull
    public static ViewSponsorMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false here, so the inflater uses parent only to build layout params for
        // the root and returns the inflated view itself rather than the parent. Attaching, if
        // requested, happens in the next step.
        View root = inflater.inflate(R.layout.view_sponsor_main_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach, so a lookup failure throws with the view already added
        // to parent.
        return bind(root);
    }

    /**
     * Resolves every required child of an already inflated tree in a fixed order. findViewById
     * searches rootView and its descendants and returns the first view carrying the id.
     */
    @NonNull
    public static ViewSponsorMainFragmentBinding bind(@NonNull View rootView) {
        // Holds the id of the latest lookup. When a lookup fails, the block is left with id still
        // naming that view, which is how the error message after the block knows what was missing.
        int id;
        // Labeled block used as a single failure exit. Each null check breaks out of it, and the
        // only normal way out is the return at its end, so code after the block runs only when a
        // view is missing.
        missingId: {
            // Lookups run in field declaration order, so when several ids are missing only the
            // first in this order is reported; for example, with both tncInfo and v6 absent the
            // message names tncInfo.
            id = R.id.aboutFun88;
            TextView aboutFun88 = rootView.findViewById(id);
            if (aboutFun88 == null) {
                break missingId;
            }

            id = R.id.aboutUsAppIntroContainer;
            LinearLayout aboutUsAppIntroContainer = rootView.findViewById(id);
            if (aboutUsAppIntroContainer == null) {
                break missingId;
            }

            id = R.id.aboutUsAppIntroText;
            TextView aboutUsAppIntroText = rootView.findViewById(id);
            if (aboutUsAppIntroText == null) {
                break missingId;
            }

            id = R.id.affiliateInfo;
            TextView affiliateInfo = rootView.findViewById(id);
            if (affiliateInfo == null) {
                break missingId;
            }

            id = R.id.blogInfo;
            TextView blogInfo = rootView.findViewById(id);
            if (blogInfo == null) {
                break missingId;
            }

            // No lookup and no null check for this one. The root is cast to LinearLayout, which
            // throws ClassCastException instead of the missing-view error if the layout's root is
            // another type.
            LinearLayout bottomSponsorContainer = (LinearLayout) rootView;

            id = R.id.contactUs;
            TextView contactUs = rootView.findViewById(id);
            if (contactUs == null) {
                break missingId;
            }

            id = R.id.downloadIn1App;
            TextView downloadIn1App = rootView.findViewById(id);
            if (downloadIn1App == null) {
                break missingId;
            }

            id = R.id.faqInfo;
            TextView faqInfo = rootView.findViewById(id);
            if (faqInfo == null) {
                break missingId;
            }

            id = R.id.footerPromotions;
            TextView footerPromotions = rootView.findViewById(id);
            if (footerPromotions == null) {
                break missingId;
            }

            id = R.id.gameBetfairSport;
            LinearLayout gameBetfairSport = rootView.findViewById(id);
            if (gameBetfairSport == null) {
                break missingId;
            }

            id = R.id.gameFun88Sport;
            LinearLayout gameFun88Sport = rootView.findViewById(id);
            if (gameFun88Sport == null) {
                break missingId;
            }

            id = R.id.gameLiveCasino;
            TextView gameLiveCasino = rootView.findViewById(id);
            if (gameLiveCasino == null) {
                break missingId;
            }

            id = R.id.gamePoker;
            TextView gamePoker = rootView.findViewById(id);
            if (gamePoker == null) {
                break missingId;
            }

            id = R.id.gameSlots;
            TextView gameSlots = rootView.findViewById(id);
            if (gameSlots == null) {
                break missingId;
            }

            id = R.id.invisibleSpace;
            LinearLayout invisibleSpace = rootView.findViewById(id);
            if (invisibleSpace == null) {
                break missingId;
            }

            id = R.id.iplPage;
            TextView iplPage = rootView.findViewById(id);
            if (iplPage == null) {
                break missingId;
            }

            id = R.id.navigateContainer;
            LinearLayout navigateContainer = rootView.findViewById(id);
            if (navigateContainer == null) {
                break missingId;
            }

            // Looked up as plain View, so any widget with this id passes. The other lookups take
            // their type from the assignment target, and a mismatched class there fails with
            // ClassCastException at that assignment.
            id = R.id.navigateContainerDivider;
            View navigateContainerDivider = rootView.findViewById(id);
            if (navigateContainerDivider == null) {
                break missingId;
            }

            id = R.id.pokerPolicyContainer;
            LinearLayout pokerPolicyContainer = rootView.findViewById(id);
            if (pokerPolicyContainer == null) {
                break missingId;
            }

            id = R.id.pokerPolicyText;
            TextView pokerPolicyText = rootView.findViewById(id);
            if (pokerPolicyText == null) {
                break missingId;
            }

            id = R.id.privacyNPolicies;
            TextView privacyNPolicies = rootView.findViewById(id);
            if (privacyNPolicies == null) {
                break missingId;
            }

            id = R.id.responsibilityContainer;
            LinearLayout responsibilityContainer = rootView.findViewById(id);
            if (responsibilityContainer == null) {
                break missingId;
            }

            id = R.id.responsibleGaming;
            TextView responsibleGaming = rootView.findViewById(id);
            if (responsibleGaming == null) {
                break missingId;
            }

            id = R.id.ruleAndRegulation;
            LinearLayout ruleAndRegulation = rootView.findViewById(id);
            if (ruleAndRegulation == null) {
                break missingId;
            }

            id = R.id.socialMediaFacebook;
            ImageView socialMediaFacebook = rootView.findViewById(id);
            if (socialMediaFacebook == null) {
                break missingId;
            }

            id = R.id.socialMediaInstagram;
            ImageView socialMediaInstagram = rootView.findViewById(id);
            if (socialMediaInstagram == null) {
                break missingId;
            }

            id = R.id.socialMediaPhone;
            ImageView socialMediaPhone = rootView.findViewById(id);
            if (socialMediaPhone == null) {
                break missingId;
            }

            id = R.id.socialMediaTelegram;
            ImageView socialMediaTelegram = rootView.findViewById(id);
            if (socialMediaTelegram == null) {
                break missingId;
            }

            id = R.id.socialMediaTwitter;
            ImageView socialMediaTwitter = rootView.findViewById(id);
            if (socialMediaTwitter == null) {
                break missingId;
            }

            id = R.id.socialMediaWhatsapp;
            ImageView socialMediaWhatsapp = rootView.findViewById(id);
            if (socialMediaWhatsapp == null) {
                break missingId;
            }

            id = R.id.sponsorShips;
            TextView sponsorShips = rootView.findViewById(id);
            if (sponsorShips == null) {
                break missingId;
            }

            id = R.id.sponsorshipLogo;
            LinearLayout sponsorshipLogo = rootView.findViewById(id);
            if (sponsorshipLogo == null) {
                break missingId;
            }

            id = R.id.tncInfo;
            TextView tncInfo = rootView.findViewById(id);
            if (tncInfo == null) {
                break missingId;
            }

            id = R.id.v1;
            TextView v1 = rootView.findViewById(id);
            if (v1 == null) {
                break missingId;
            }

            id = R.id.v2;
            TextView v2 = rootView.findViewById(id);
            if (v2 == null) {
                break missingId;
            }

            id = R.id.v3;
            TextView v3 = rootView.findViewById(id);
            if (v3 == null) {
                break missingId;
            }

            id = R.id.v4;
            TextView v4 = rootView.findViewById(id);
            if (v4 == null) {
                break missingId;
            }

            id = R.id.v5;
            TextView v5 = rootView.findViewById(id);
            if (v5 == null) {
                break missingId;
            }

            // Last required lookup; passing this check means every lookup in the block found a
            // view.
            id = R.id.v6;
            TextView v6 = rootView.findViewById(id);
            if (v6 == null) {
                break missingId;
            }

            // Every local is non-null here. The root cast repeats the one made for
            // bottomSponsorContainer, so both fields receive the same object.
            return new ViewSponsorMainFragmentBinding((LinearLayout) rootView, aboutFun88,
                    aboutUsAppIntroContainer, aboutUsAppIntroText, affiliateInfo, blogInfo,
                    bottomSponsorContainer, contactUs, downloadIn1App, faqInfo, footerPromotions,
                    gameBetfairSport, gameFun88Sport, gameLiveCasino, gamePoker, gameSlots,
                    invisibleSpace, iplPage, navigateContainer, navigateContainerDivider,
                    pokerPolicyContainer, pokerPolicyText, privacyNPolicies,
                    responsibilityContainer, responsibleGaming, ruleAndRegulation,
                    socialMediaFacebook, socialMediaInstagram, socialMediaPhone,
                    socialMediaTelegram, socialMediaTwitter, socialMediaWhatsapp, sponsorShips,
                    sponsorshipLogo, tncInfo, v1, v2, v3, v4, v5, v6);
        }
        // Reached only by a break. getResourceName turns the saved id into its package:type/entry
        // form; for example, a missing navigateContainer yields
        // com.obraro.obraro:id/navigateContainer.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException so callers learn the absent view by name at bind time,
        // rather than through a later null dereference of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
