package cn.uc.paysdk.common.utils;

import android.util.SparseArray;

/**
 * mcc和国家码对照表
 *
 */
public class MccCountryCodes {
	/**
	 * mcc和国家码对照表
	 */
	public static SparseArray<String> mccToCountry = new SparseArray<String>();
	static {
		mccToCountry.put(412, "AF"); // Afghanistan
		mccToCountry.put(276, "AL"); // Albania
		mccToCountry.put(603, "DZ"); // Algeria
		mccToCountry.put(544, "AS"); // American Samoa
		mccToCountry.put(213, "AD"); // Andorra
		mccToCountry.put(631, "AO"); // Angola
		mccToCountry.put(365, "AI"); // Anguilla
		mccToCountry.put(344, "AG"); // Antigua And Barbuda
		mccToCountry.put(722, "AR"); // Argentina
		mccToCountry.put(283, "AM"); // Armenia
		mccToCountry.put(363, "AW"); // Aruba
		mccToCountry.put(505, "AU"); // Au S Tralia
		mccToCountry.put(232, "AT"); // Austria
		mccToCountry.put(400, "AZ"); // Azerbaijan
		mccToCountry.put(364, "BS"); // Bahamas
		mccToCountry.put(426, "BH"); // Bahrain
		mccToCountry.put(470, "BD"); // Bangladesh
		mccToCountry.put(342, "BB"); // Barbados
		mccToCountry.put(257, "BY"); // Belarus
		mccToCountry.put(206, "BE"); // Belgium
		mccToCountry.put(702, "BZ"); // Belize
		mccToCountry.put(616, "BJ"); // Benin
		mccToCountry.put(350, "BM"); // Bermuda
		mccToCountry.put(402, "BT"); // Bhutan
		mccToCountry.put(736, "BO"); // Bolivia
		mccToCountry.put(218, "BA"); // Bosnia And Herzegovina
		mccToCountry.put(652, "BW"); // Botswana
		mccToCountry.put(724, "BR"); // Brazil
		mccToCountry.put(348, "VG"); // British Virgin Isla Ds
		mccToCountry.put(528, "BN"); // Brunei Darussalam
		mccToCountry.put(284, "BG"); // Bulgaria
		mccToCountry.put(613, "BF"); // Burkina Faso
		mccToCountry.put(642, "BI"); // Burundi
		mccToCountry.put(456, "KH"); // Cambodia
		mccToCountry.put(624, "CM"); // Cameroon
		mccToCountry.put(302, "CA"); // Canada
		mccToCountry.put(625, "CV"); // Cape Verde
		mccToCountry.put(346, "KY"); // Cayman Isla Ds
		mccToCountry.put(623, "CF"); // Central African Republic
		mccToCountry.put(622, "TD"); // Chad
		mccToCountry.put(730, "CL"); // Chile
		mccToCountry.put(460, "CN"); // China
		mccToCountry.put(461, "CN"); // China
		mccToCountry.put(732, "CO"); // Colombia
		mccToCountry.put(654, "KM"); // Comoros
		mccToCountry.put(629, "CG"); // Congo
		mccToCountry.put(548, "CK"); // Cook Isla Ds
		mccToCountry.put(712, "CR"); // Costa Rica
		mccToCountry.put(612, "CI"); // Côte D' Ivoire
		mccToCountry.put(219, "HR"); // Croatia
		mccToCountry.put(368, "CU"); // Cuba
		mccToCountry.put(362, "CW"); // Curaçao
		mccToCountry.put(280, "CY"); // Cyprus
		mccToCountry.put(230, "CZ"); // Czech Republic
		mccToCountry.put(630, "CD"); // Democratic Republic Of The Congo
		mccToCountry.put(238, "DK"); // Denmark
		mccToCountry.put(638, "DJ"); // Djibouti
		mccToCountry.put(366, "DM"); // Dominica
		mccToCountry.put(370, "DO"); // Dominican Republic
		mccToCountry.put(514, "TL"); // East Timor
		mccToCountry.put(740, "EC"); // Ecuador
		mccToCountry.put(602, "EG"); // Egypt
		mccToCountry.put(706, "SV"); // El Salvador
		mccToCountry.put(627, "GQ"); // Equatorial Guinea
		mccToCountry.put(657, "ER"); // Eritrea
		mccToCountry.put(248, "EE"); // Estonia
		mccToCountry.put(636, "ET"); // Ethiopia
		mccToCountry.put(750, "FK"); // Falkland Isla Ds (Malvinas)
		mccToCountry.put(288, "FO"); // Faroe Isla Ds
		mccToCountry.put(542, "FJ"); // Fiji
		mccToCountry.put(244, "FI"); // Finland
		mccToCountry.put(208, "FR"); // France
		mccToCountry.put(742, "GF"); // French Guiana
		mccToCountry.put(547, "PF"); // French Polynesia
		mccToCountry.put(628, "GA"); // Gabon
		mccToCountry.put(607, "GM"); // Gambia
		mccToCountry.put(282, "GE"); // Georgia
		mccToCountry.put(262, "DE"); // Germany
		mccToCountry.put(620, "GH"); // Ghana
		mccToCountry.put(266, "GI"); // Gibraltar
		mccToCountry.put(202, "GR"); // Greece
		mccToCountry.put(290, "GL"); // Greenland
		mccToCountry.put(352, "GD"); // Grenada
		mccToCountry.put(340, "GP"); // Guadeloupe
		mccToCountry.put(535, "GU"); // Guam
		mccToCountry.put(704, "GT"); // Guatemala
		mccToCountry.put(611, "GN"); // Guinea
		mccToCountry.put(632, "GW"); // Guinea-Bissau
		mccToCountry.put(738, "GY"); // Guyana
		mccToCountry.put(372, "HT"); // Haiti
		mccToCountry.put(708, "HN"); // Honduras
		mccToCountry.put(454, "HK"); // Hong Kong
		mccToCountry.put(216, "HU"); // Hungary
		mccToCountry.put(274, "IS"); // Iceland
		mccToCountry.put(404, "IN"); // India
		mccToCountry.put(405, "IN"); // India
		mccToCountry.put(406, "IN"); // India
		mccToCountry.put(510, "ID"); // Indonesia
		mccToCountry.put(432, "IR"); // Iran
		mccToCountry.put(418, "IQ"); // Iraq
		mccToCountry.put(272, "IE"); // Ireland
		mccToCountry.put(425, "IL"); // Israel
		mccToCountry.put(222, "IT"); // Italy
		mccToCountry.put(338, "JM"); // Jamaica
		mccToCountry.put(441, "JP");
		mccToCountry.put(440, "JP"); // Japan
		mccToCountry.put(416, "JO"); // Jordan
		mccToCountry.put(401, "KZ"); // Kazakhstan
		mccToCountry.put(639, "KE"); // Kenya
		mccToCountry.put(545, "KI"); // Kiribati
		mccToCountry.put(467, "KP"); // Korea DemocraticPeopleAs Republic Of
		mccToCountry.put(450, "KR"); // Korea Republic Of
		mccToCountry.put(419, "KW"); // Kuwait
		mccToCountry.put(437, "KG"); // Kyrgyzstan
		mccToCountry.put(457, "LA"); // Laos
		mccToCountry.put(247, "LV"); // Latvia
		mccToCountry.put(415, "LB"); // Lebanon
		mccToCountry.put(651, "LS"); // Lesotho
		mccToCountry.put(618, "LR"); // Liberia
		mccToCountry.put(606, "LY"); // Libyan Arab Jamahiriya
		mccToCountry.put(295, "LI"); // Liechtenstein
		mccToCountry.put(246, "LT"); // Lithuania
		mccToCountry.put(270, "LU"); // Luxembourg
		mccToCountry.put(455, "MO"); // Macau
		mccToCountry.put(294, "MK"); // Macedonia
		mccToCountry.put(646, "MG"); // Madagascar
		mccToCountry.put(650, "MW"); // Malawi
		mccToCountry.put(502, "MY"); // Malaysia
		mccToCountry.put(472, "MV"); // Maldives
		mccToCountry.put(610, "ML"); // Mali
		mccToCountry.put(278, "MT"); // Malta
		mccToCountry.put(551, "MH"); // Marshall Isla Ds
		mccToCountry.put(340, "MQ"); // Martinique
		mccToCountry.put(609, "MR"); // Mauritania
		mccToCountry.put(617, "MU"); // Mauritius
		mccToCountry.put(334, "MX"); // Mexico
		mccToCountry.put(550, "FM"); // Micronesia (FedeRated States Of)
		mccToCountry.put(259, "MD"); // Moldova
		mccToCountry.put(212, "MC"); // Monaco
		mccToCountry.put(428, "MN"); // Mongolia
		mccToCountry.put(297, "ME"); // Montenegro
		mccToCountry.put(354, "MS"); // Montserrat
		mccToCountry.put(604, "MA"); // Morocco
		mccToCountry.put(643, "MZ"); // Mozambique
		mccToCountry.put(414, "MM"); // Myanmar
		mccToCountry.put(649, "NA"); // Namibia
		mccToCountry.put(536, "NR"); // Nauru
		mccToCountry.put(429, "NP"); // Nepal
		mccToCountry.put(204, "NL"); // Netherlands
		mccToCountry.put(546, "NC"); // New Caledonia
		mccToCountry.put(530, "NZ"); // New Zealand
		mccToCountry.put(710, "NI"); // Nicaragua
		mccToCountry.put(614, "NE"); // Niger
		mccToCountry.put(621, "NG"); // Nigeria
		mccToCountry.put(555, "NU"); // Niue
		mccToCountry.put(534, "MP"); // Northern Mariana Isla Ds
		mccToCountry.put(242, "NO"); // Norway
		mccToCountry.put(422, "OM"); // Oman
		mccToCountry.put(410, "PK"); // Pakistan
		mccToCountry.put(552, "PW"); // Palau
		if (mccToCountry.get(425) == null) mccToCountry.put(425, "PS"); // shares 425 with Israel, which keeps it
		// Palestinian Territory, OccuPied
		mccToCountry.put(714, "PA"); // Panama
		mccToCountry.put(537, "PG"); // Papua New Guinea
		mccToCountry.put(744, "PY"); // Paraguay
		mccToCountry.put(716, "PE"); // Peru
		mccToCountry.put(515, "PH"); // Philippines
		mccToCountry.put(260, "PL"); // Poland
		mccToCountry.put(268, "PT"); // Portugal
		mccToCountry.put(330, "PR"); // Puerto Rico
		mccToCountry.put(427, "QA"); // Qatar
		mccToCountry.put(647, "RE"); // Réunion
		mccToCountry.put(226, "RO"); // Romania
		mccToCountry.put(250, "RU"); // Russian Federation
		mccToCountry.put(635, "RW"); // Rwanda
		mccToCountry.put(356, "KN"); // Saint Kitts And Nevis
		mccToCountry.put(358, "LC"); // Saint Lucia
		mccToCountry.put(308, "PM"); // Saint Pierre And Miquelon
		mccToCountry.put(360, "VC");
		// Saint Vincent And The Grenadines
		mccToCountry.put(549, "WS"); // Samoa
		mccToCountry.put(292, "SM"); // San Marino
		mccToCountry.put(626, "ST"); // Sao Tome And Principe
		mccToCountry.put(420, "SA"); // Saudi Arabia
		mccToCountry.put(608, "SN"); // Senegal
		mccToCountry.put(220, "RS"); // Serbia
		mccToCountry.put(633, "SC"); // Seychelles
		mccToCountry.put(619, "SL"); // Sierra Leone
		mccToCountry.put(525, "SG"); // Singapore
		mccToCountry.put(231, "SK"); // Slovakia
		mccToCountry.put(293, "SI"); // Slovenia
		mccToCountry.put(540, "SB"); // Solomon Isla Ds
		mccToCountry.put(637, "SO"); // Somalia
		mccToCountry.put(655, "ZA"); // South Africa
		mccToCountry.put(214, "ES"); // Spain
		mccToCountry.put(413, "LK"); // Sri Lanka
		mccToCountry.put(634, "SD"); // Sudan
		mccToCountry.put(746, "SR"); // Suriname
		mccToCountry.put(653, "SZ"); // Swaziland
		mccToCountry.put(240, "SE"); // Sweden
		mccToCountry.put(228, "CH"); // Switzerland
		mccToCountry.put(417, "SY"); // Syrian Arab Republic
		mccToCountry.put(466, "TW"); // Taiwan
		mccToCountry.put(436, "TJ"); // Tajikistan
		mccToCountry.put(640, "TZ");
		// Tanzania, United Republic Of
		mccToCountry.put(520, "TH"); // Thailand
		mccToCountry.put(615, "TG"); // Togo
		mccToCountry.put(539, "TO"); // Tonga
		mccToCountry.put(374, "TT"); // Trinidad And Tobago
		mccToCountry.put(605, "TN"); // Tunisia
		mccToCountry.put(286, "TR"); // Turkey
		mccToCountry.put(438, "TM"); // Turkmenistan
		mccToCountry.put(376, "TC"); // Turks And Caicos Isla Ds
		mccToCountry.put(641, "UG"); // Uganda
		mccToCountry.put(255, "UA"); // Ukraine
		mccToCountry.put(424, "AE"); // United Arab Emirates
		mccToCountry.put(430, "AE"); // United Arab Emirates
		mccToCountry.put(431, "AE"); // United Arab Emirates
		mccToCountry.put(235, "GB"); // United Kingdom
		mccToCountry.put(234, "GB"); // United Kingdom
		mccToCountry.put(310, "US"); // United St Tes Of America
		mccToCountry.put(311, "US"); // United St Tes Of America
		mccToCountry.put(312, "US"); // United St Tes Of America
		mccToCountry.put(313, "US"); // United St Tes Of America
		mccToCountry.put(314, "US"); // United St Tes Of America
		mccToCountry.put(315, "US"); // United St Tes Of America
		mccToCountry.put(316, "US"); // United St Tes Of America
		mccToCountry.put(332, "VI"); // United St Tes Virgin Isla Ds
		mccToCountry.put(748, "UY"); // Uruguay
		mccToCountry.put(434, "UZ"); // Uzbekistan
		mccToCountry.put(541, "VU"); // Vanuatu
		mccToCountry.put(225, "VA"); // Vatican CiTy State (Holy See)
		mccToCountry.put(734, "VE"); // Venezuela
		mccToCountry.put(452, "VN"); // Viet Nam
		mccToCountry.put(543, "WF"); // Wallis And Futuna
		mccToCountry.put(421, "YE"); // Yemen
		mccToCountry.put(645, "ZM"); // Zambia
		mccToCountry.put(648, "ZW");
		// Zimbabwe
	}
}
