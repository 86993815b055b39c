package app.di;

import com.seltatix.apps.stock.R;

/**
 * Declaration order does not follow value order, because entries from several value ranges are
 * interleaved. Find an entry by its exact name, not by its neighbours. Several names are
 * near-duplicates of each other, and each is a distinct id. Examples are news_empty and
 * news_empty_layout, news_footer_view and news_footer_view_white, and news_item_card_view and
 * news_item_layout. The fields are static and not final, so they are not compile-time constants.
 * They cannot label switch cases or be used in annotations, and any reassignment is visible to
 * every reader.
 */
public abstract class LayoutIds2 {
    public static int news_business_policies = 2131558455;
    public static int news_card_layout = 2131558572;
    public static int news_carousel_layout = 2131558729;
    public static int news_business_process = 2131558456;
    public static int news_cheque_layout = 2131558573;
    public static int news_cheque_related_dialogs_layout = 2131558730;
    public static int news_company_news = 2131558457;
    public static int news_client_card_layout = 2131558574;
    public static int news_email_related_dialogs_layout = 2131558731;
    public static int news_column_alert_layout = 2131558458;
    public static int news_cover_front_layout = 2131558575;
    public static int news_control_dialogs_layout = 2131558732;
    public static int news_column_small_card_layout = 2131558459;
    public static int news_cover_list_layout = 2131558576;
    public static int news_cross_refs_fire1hazard_for_more_fire2safety3info = 2131558733;
    public static int news_column_small_carousel_parent_layout = 2131558460;
    public static int news_currency_amount_layout = 2131558577;
    public static int news_cross_title = 2131558735;
    public static int news_column_text_card_layout = 2131558461;
    public static int news_degree_noncompliant_layout = 2131558578;
    public static int news_detail_bullet_6pix1inch = 2131558737;
    public static int news_contact_renewed_layout = 2131558462;
    public static int news_dialogue_question_layout = 2131558579;
    public static int news_detail_bullet_6pix1inch_accordion_image = 2131558738;
    public static int news_contact_security_layout = 2131558463;
    public static int news_email_activity_layout = 2131558580;
    public static int news_disorder = 2131558739;
    public static int news_copyright_layout = 2131558464;
    public static int news_email_parameter_trigger_layout = 2131558581;
    public static int news_domain_landscape = 2131558741;
    public static int news_cpx_lookup_new_layout = 2131558465;
    public static int news_email_related_android_layout = 2131558582;
    public static int news_drawable_editorblockquote_layout = 2131558742;
    public static int news_diagram_error_layout = 2131558466;
    public static int news_email_subscription_layout = 2131558583;
    public static int news_drill_thrust_layout = 2131558743;
    public static int news_discover_ances_articles_layout = 2131558467;
    public static int news_email_text_image_layout = 2131558584;
    public static int news_email_id_layout = 2131558744;
    public static int news_dialog_interest_children_layout = 2131558468;
    public static int news_featured_articles_image3ecpm_layout = 2131558585;
    /**
     * This is a separate id from news_empty, declared a few lines below.
     */
    public static int news_empty_layout = 2131558751;
    public static int news_dialogue_mathml_ii_layout = 2131558469;
    public static int news_footer_bottom_bar_layout = 2131558587;
    public static int news_empty = 2131558752;
    public static int news_dialogue_party_layout = 2131558470;
    public static int news_form_other_option_layout = 2131558588;
    public static int news_fetch_end = 2131558755;
    public static int news_dialogue_tabcontent_layout = 2131558471;
    public static int news_footer_view = 2131558592;
    public static int news_head_layout = 2131558774;
    public static int news_dialogue_title_tables_layout = 2131558472;
    public static int news_footer_view_white = 2131558593;
    public static int news_header_checkbox = 2131558776;
    public static int news_digital_acronym_layout = 2131558474;
    public static int news_form_reward_layout = 2131558595;
    public static int news_headline_articles = 2131558779;
    public static int news_dish_layer_layout = 2131558475;
    public static int news_form_reward_title = 2131558596;
    public static int news_headline_with_image_layout = 2131558780;
    public static int news_display_accessory_layout = 2131558476;
    public static int news_form_select_check_layout = 2131558597;
    public static int news_hero_lead = 2131558781;
    public static int news_docid_layout = 2131558513;
    public static int news_grid_item_layout = 2131558598;
    public static int news_hero_without_gradient = 2131558783;
    public static int news_dose1solution_layout = 2131558514;
    public static int news_grouping_layout = 2131558599;
    public static int news_html_overlay_layout = 2131558517;
    public static int news_downloads_attached_layout = 2131558600;
    public static int news_heading_view_layout = 2131558519;
    public static int news_health_science_articles_layout = 2131558601;
    public static int news_hit_ii_layout = 2131558520;
    public static int news_dropdown = 2131558602;
    public static int news_header_bar_layout = 2131558428;
    public static int news_homepage_header_participant_list_layout = 2131558522;
    public static int news_hub_sca_ver_article_layout = 2131558603;
    public static int news_due_dilig_class_layout = 2131558429;
    public static int news_hyphen_layout = 2131558525;
    public static int news_image_organization_layout = 2131558604;
    public static int news_dynamic_layout = 2131558430;
    public static int news_icon_layout = 2131558526;
    public static int news_image_par_layout = 2131558605;
    public static int news_e_originated_notice_layout = 2131558431;
    public static int news_inquiry_more_details_dialogue_select_layout = 2131558545;
    public static int news_informal_source_number_layout = 2131558606;
    public static int news_ect_software_layout = 2131558432;
    public static int news_ins_inset_image_listitem_layout = 2131558546;
    public static int news_index_component_layout = 2131558607;
    public static int news_edit_sheet_bar_layout = 2131558433;
    public static int news_ins_related_poll_result_layout = 2131558547;
    public static int news_info_viewer_layout = 2131558611;
    public static int news_el_more_details_dialogue_layout = 2131558434;
    public static int news_install_nickel_layout = 2131558549;
    public static int news_interactive_layout = 2131558615;
    public static int news_ele_call_text_confirm_layout = 2131558435;
    /**
     * This name has no news_ prefix; use it exactly as spelled.
     */
    public static int new_insureds_layout = 2131558550;
    public static int news_interactive_live_voting_1every8cinchpairdemo_layout = 2131558616;
    public static int news_elg_filing_articles_layout = 2131558436;
    public static int news_intrusion_detect_layout = 2131558551;
    public static int news_interval_typography_layout = 2131558651;
    public static int news_elk_keyword_rewrite_normal_layout = 2131558437;
    public static int news_invite_forum_layout = 2131558552;
    public static int news_ipod_exc2000_layout = 2131558652;
    public static int news_elk_pap_headline_layout = 2131558438;
    public static int news_item_card_view = 2131558553;
    public static int news_item_provides_personal_medical_info_layout = 2131558653;
    public static int news_embedded_image_text_content_layout = 2131558439;
    public static int news_item_frag_layout = 2131558554;
    public static int news_item_url_tag = 2131558654;
    public static int news_enroll_userlevel_layout = 2131558440;
    public static int news_item_layout = 2131558555;
    public static int news_jsp_launch_new_window = 2131558684;
    public static int news_entire_ic_layout = 2131558441;
    public static int news_item_more_layout = 2131558556;
    public static int news_knowledge_share_descriptive_one_layout = 2131558685;
    /**
     * This name starts with item_ rather than news_; search for it by its full name.
     */
    public static int item_essential_verification_reporting_requirements_layout = 2131558442;
    public static int news_item_movie_poster_cards = 2131558557;
    public static int news_label_abbrev_ital = 2131558686;
    public static int news_envstd_from_info_pages_inc_layout = 2131558443;
    public static int news_item_tab = 2131558558;
    public static int news_layout_sidebar_layout = 2131558687;
    public static int news_error_layout = 2131558444;
    public static int news_joint_properties_layout = 2131558560;
    public static int news_litigation_code_layout = 2131558703;
    public static int news_eventosbookshowmaps106glsc_layout = 2131558445;
    public static int news_journal_footer_section_layout = 2131558561;
    public static int news_literature_file_layout = 2131558704;
    public static int news_examination_finding_layout = 2131558446;
    public static int news_journal_header_layout = 2131558562;
    public static int news_long_scrollable_movie_poster_cards = 2131558716;
    public static int news_eye_fri_implement_layout = 2131558447;
    public static int news_just_level_layout = 2131558563;
    public static int news_long_title_layout = 2131558717;
    public static int news_fab_layout = 2131558448;
    public static int news_justoneexc_200_layout = 2131558564;
    public static int news_lplt_fore_layout = 2131558718;
    public static int news_facility_search_result_layout = 2131558449;
    public static int news_kg_atty_beadle_layout = 2131558567;
    public static int news_lunch_alarm_layout = 2131558720;
    public static int news_featured_articles_image_layout = 2131558451;
    public static int news_ibd_layout = 2131558568;
    public static int news_major_disaster_indemn_loanrelated_layout = 2131558721;
    public static int news_featured_video_layout = 2131558452;
    public static int news_intrusion_grid_item_layout = 2131558569;
    public static int news_manufacturer_code_layout = 2131558724;
    public static int news_ffp3_carousel_parent_layout = 2131558453;
    public static int news_item_thumbnail_layout = 2131558570;
    public static int news_mapsourcemaphandhihorserace411_layout = 2131558725;
    public static int news_file_number_laoding_layout = 2131558454;
    public static int news_japanese_layout = 2131558571;
    public static int news_marquee_layout = 2131558727;
    public static int actionModeHeader = R.layout.action_mode_header;
    public static int addressListItem = R.layout.address_list_item;
    public static int basketItem = R.layout.basket_item;
    public static int basketProductItem = R.layout.basket_product_item;
    public static int crossSellSection = R.layout.cross_sell_section;
    public static int customFieldItem = R.layout.custom_field_item;
    public static int noRecentAddressesItem = R.layout.no_recent_addresses_item;
    public static int res122 = R.layout.row_order_timing_time;
    public static int imageItem = R.layout.image_item;
    public static int dialog = R.layout.dialog_note;
    public static int button_bar = R.layout.button_bar;
    public static int guidelineCard = R.layout.guideline_card;
    public static int listRow = R.layout.list_row;
    public static int activity_order_timing = R.layout.activity_order_timing;
    public static int listScreen = R.layout.fragment_order_menu;
    public static int storeListScreen = R.layout.list_screen;
    public static int fragment_order_menu = R.layout.fragment_order_menu;
    public static int actionCard = R.layout.action_card;
    public static int checkoutForm = R.layout.checkout_form;
    public static int item = R.layout.item;
    public static int onboarding = R.layout.onboarding;
    public static int scroll = R.layout.scroll;
    public static int scrollable_content = R.layout.scrollable_content;
    public static int textOnly = R.layout.text_only;
    public static int title = R.layout.title;
    public static int webAnimation = R.layout.web_animation;
    public static int fragmentContainer = R.layout.fragment_container;
    public static int activityManagePaymentMethod = R.layout.activity_manage_payment_method;
    public static int itemCreditCard = R.layout.item_credit_card;
    public static int creditCardItem = R.layout.item_credit_card;
    public static int itemAddCard = R.layout.item_add_card;
    public static int addCardItem = R.layout.item_add_card;
    public static int itemPayBalance = R.layout.item_pay_balance;
    public static int itemSectionHeader = R.layout.item_section_header;
    public static int activity_splash = R.layout.activity_splash;
    public static int basketFragment = R.layout.activity_new_order;
    public static int activity_new_order = R.layout.activity_new_order;
    public static int toolbarContainer = R.layout.toolbar_container;
    public static int cardList = R.layout.card_list;
    public static int avatarRow = R.layout.avatar_row;
    public static int twoText = R.layout.two_text;
    public static int badge = R.layout.badge;
    public static int editFormLayout = R.layout.edit_form;
    public static int header = R.layout.header;
    public static int search_screen = R.layout.search_screen;
    public static int order_basket = R.layout.order_basket;
    public static int roundKornerLayout = R.layout.round_korner_layout;
}
