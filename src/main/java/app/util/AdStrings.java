/*
 * Holds the user-facing text for an ad notice dialog and for upgrade prompts as public static
 * fields that start out in English. loadLocalizedStrings reads the default locale's language code
 * through currentLanguage and overwrites the fields with the translation for a matching code.
 * Callers read the fields directly, so they see translated text only after that call has run. The
 * fields are never reset to English, so a later call for "en" or for an unlisted code keeps the
 * values from the last match.
 */
package app.util;

import android.app.Activity;

import java.util.Locale;

/**
 * Declared abstract and holding only static members, so it serves as a shared holder of values
 * rather than something to instantiate.
 */
public abstract class AdStrings {
    /**
     * These defaults are what callers get when the language is "en", when no branch below matches,
     * or before loadLocalizedStrings has run.
     */
    public static String helpLabel="Help Us";
    public static String closeAdsLabel="Close Today's ads";
    /**
     * Only the "zh" branch reassigns promptTitle, while every other language sets hintTitle
     * instead, so promptTitle keeps its English default for those languages.
     */
    public static String promptTitle="Prompt";
    public static String hintTitle="Prompt";
    public static String upgradeMessage="The new version is available, please upgrade!";
    public static String okLabel="OK";
    public static String updateMessage="The new version is more exciting, please update!";
    public static String adMessage="We are so sorry for the advertisement.If you don't want help us, you can choose close it for today.T_T";

    /**
     * Returns only the language part of the default locale, such as "pt" for a pt_BR device, and
     * logs it under the "tao" tag before returning.
     */
    public static String currentLanguage(){
        String language = Locale.getDefault().getLanguage();//获取当前语言 例如:en:英语 zh:中文 fr:法语 it:意大利语 de:德语 es:西班牙语 ko:韩语 ja:日语 pt:葡萄牙语 th:泰语 hi:印地语 ms:马来语 tl:菲律宾语
        LogUtil.I("tao","语言:"+language);
        return language;
    }

    /**
     * Each branch compares the code with a case-sensitive equals, writes its translations into the
     * static fields, and returns, so at most one branch applies per call.
     */
    public static void loadLocalizedStrings(Activity act){
        String language = currentLanguage();
       // English is the built-in default, so nothing needs overwriting and the method leaves
       // early.
       if(language.equals("en")){
           return;
       }
        // The Chinese branch is the only one that writes all eight fields, promptTitle included.
        if(language.equals("zh")){
            LogUtil.I("tao","中文");
            helpLabel="帮助我们";
            closeAdsLabel="关闭今天的广告";
            promptTitle="提示";
            adMessage="对于广告我们感到很抱歉，如果你不想帮助我们，可以关闭今天的广告。";
            hintTitle="提示";
            upgradeMessage="新版本可用，请升级！";
            okLabel="确定";
            updateMessage="新版本更精彩，请更新!";
            return;
        }

        // From here on, each branch writes the same seven fields, helpLabel, closeAdsLabel,
        // adMessage, hintTitle, upgradeMessage, okLabel and updateMessage, and leaves promptTitle
        // untouched.
        if(language.equals("fr")){
            helpLabel="Aidez-nous";
            closeAdsLabel="Fermez les annonces d'aujourd'hui";
            adMessage="Nous sommes désolés pour la publicité. Si vous ne voulez pas nous aider, vous pouvez choisir de fermer tout pour aujourd'hui.";
            hintTitle="Prompt";
            upgradeMessage="Nouvelle version disponible, S'il vous plaît Upgrade!";
            okLabel="D'ACCORD";
            updateMessage="La nouvelle version est plus excitant, s'il vous plaît mettre à jour!";
            return;
        }

        if(language.equals("it")){
            helpLabel="Aiutaci";
            closeAdsLabel="Chiudere gli annunci di oggi";
            adMessage="Siamo così dispiaciuti per la pubblicità. Se non volete aiutarci, è possibile scegliere chiuderlo per oggi.";
            hintTitle="Richiesta";
            upgradeMessage="Nuova versione disponibile, aggiornare!";
            okLabel="OK";
            updateMessage="La nuova versione è più emozionante, si prega di aggiornare!";
            return;
        }

        if(language.equals("de")){
            helpLabel="helfen Sie uns";
            closeAdsLabel="Schließen heutige Anzeigen";
            adMessage="Wir sind so leid für die Werbung. Wenn Sie nicht möchten, uns helfen, können Sie wählen, schließen Sie es für heute.";
            hintTitle="prompt";
            upgradeMessage="Neue Version verfügbar ist, führen Sie ein Upgrade!";
            okLabel="OK";
            updateMessage="Die neue Version ist noch spannender, bitte aktualisieren!";
            return;
        }

        if(language.equals("es")){
            helpLabel="Ayudarnos";
            closeAdsLabel="Cierre anuncios de hoy";
            adMessage="Estamos tan mal por el anuncio. Si usted no quiere ayudarnos, puede elegir cerrar todo por hoy.";
            hintTitle="Preguntar";
            upgradeMessage="Nueva versión disponible, por favor, actualice!";
            okLabel="OK";
            updateMessage="La nueva versión es más emocionante, por favor, actualice!";
            return;
        }

        if(language.equals("ru")){
            helpLabel="Помощь с нами";
            closeAdsLabel="Закрыть Сегодняшние объявления";
            adMessage="Нам очень жаль для рекламы. Если вы не хотите помочь нам, вы можете выбрать его закрыть на сегодняшний день.";
            hintTitle="подсказка";
            upgradeMessage="Новая версия доступна, пожалуйста, обновите!";
            okLabel="ХОРОШО";
            updateMessage="Новая версия является более захватывающим, пожалуйста, обновите!";
            return;
        }

        if(language.equals("ko")){
            helpLabel="우리를 도와";
            closeAdsLabel="오늘의 광고를 닫습니다";
            adMessage="우리는 광고에 대한 너무 죄송합니다. 당신이 우리를 도와하지 않으려면, 당신은 오늘을 닫을 수 있습니다.";
            hintTitle="신속한";
            upgradeMessage="새 버전을 사용할 수, 업그레이드하세요!";
            okLabel="그래";
            updateMessage="새 버전이 더 흥분, 업데이트하십시오!";
            return;
        }

        if(language.equals("ja")){
            helpLabel="私たちを助ける";
            closeAdsLabel="今日の広告を閉じる";
            adMessage="私たちは広告のためにとても残念です。あなたが私たちを助けたくない場合は、今日のためにそれを閉じて選択することができます。";
            hintTitle="プロンプト";
            upgradeMessage="新バージョン利用できる、アップグレードしてください！";
            okLabel="OK";
            updateMessage="新しいバージョンは、よりエキサイティングで、更新してください！";
            return;
        }

        // Worked example: on a device set to pt_BR, currentLanguage returns "pt". Every earlier
        // comparison fails, this branch sets the Portuguese texts, and the return skips the
        // remaining checks.
        if(language.equals("pt")){
            helpLabel="Ajude-nos";
            closeAdsLabel="Fechar os anúncios de hoje";
            adMessage="Lamentamos muito pela publicidade. Se não quiser nos ajudar, pode optar por fechá-la por hoje.";
            hintTitle="Prompt";
            upgradeMessage="Nova versão disponível, por favor, atualize!";
            okLabel="ESTÁ BEM";
            updateMessage="A nova versão é mais emocionante, por favor atualize!";
            return;
        }

        if(language.equals("th")){
            helpLabel="ช่วยเรา";
            closeAdsLabel="ปิดโฆษณาวันนี้";
            adMessage="เราจึงขอโทษสำหรับการโฆษณา หากคุณไม่ต้องการที่ช่วยให้เราสามารถเลือกปิดสำหรับวันนี้";
            hintTitle="พร้อมรับคำ";
            upgradeMessage="รุ่นใหม่ที่สามารถใช้ได้กรุณาอัพเกรด!";
            okLabel="ตกลง";
            updateMessage="รุ่นใหม่เป็นที่น่าตื่นเต้นมากขึ้นโปรดอัปเดต!";
            return;
        }

        if(language.equals("hi")){
            helpLabel="हमें मदद";
            closeAdsLabel="आज का विज्ञापन बंद करें";
            adMessage="हम विज्ञापन के लिए माफ कर रहे हैं। आप हमारी मदद नहीं करना चाहते हैं, तो आप आज के लिए इसे बंद कर सकते हैं।";
            hintTitle="शीघ्र";
            upgradeMessage="नया संस्करण उपलब्ध है, अपग्रेड करें!";
            okLabel="ठीक";
            updateMessage="नए संस्करण को और अधिक रोमांचक है, अपडेट कर लें!";
            return;
        }

        if(language.equals("ms")){
            helpLabel="bantuan Kami";
            closeAdsLabel="Tutup iklan hari ini";
            adMessage="Kami amat maaf untuk iklan itu. Jika anda tidak mahu membantu kami, anda boleh memilih menutupnya untuk hari ini.";
            hintTitle="prompt";
            upgradeMessage="Versi baru boleh didapati, sila upgrade!";
            okLabel="OKAY";
            updateMessage="Versi baru yang lebih menarik, sila kemas kini!";
            return;
        }

        if(language.equals("id")){
            helpLabel="membantu Kami";
            closeAdsLabel="Tutup Iklan Hari ini";
            adMessage="Kami sangat menyesal untuk iklan. Jika Anda tidak ingin membantu kami, Anda dapat memilih menutupnya untuk hari ini.";
            hintTitle="cepat";
            upgradeMessage="Versi baru yang tersedia, silahkan upgrade!";
            okLabel="OKE";
            updateMessage="Versi baru yang lebih menarik, perbarui!";
            return;
        }

        if(language.equals("vi")){
            helpLabel="Hãy giúp chúng tôi";
            closeAdsLabel="Đóng quảng cáo ngày nay";
            adMessage="Chúng tôi rất xin lỗi vì những lời quảng cáo. Nếu bạn không muốn giúp đỡ chúng tôi, bạn có thể chọn đóng nó cho ngày hôm nay.";
            hintTitle="nhanh chóng";
            upgradeMessage="Phiên bản mới có sẵn, hãy nâng cấp!";
            okLabel="ĐƯỢC";
            updateMessage="Các phiên bản mới là thú vị hơn, vui lòng cập nhật!";
            return;
        }

        // This is the last check. A code that matches none of the branches, such as "nl", falls
        // through to the end of the method and leaves every field as it was.
        if(language.equals("tl")){
            helpLabel="Tulong sa Amin";
            closeAdsLabel="Isara ang mga ad ngayong araw";
            adMessage="Kami ay kaya paumanhin para sa advertisement. Kung hindi mo nais na tumulong sa amin, maaari mong piliin isara ito para sa araw na ito.";
            hintTitle="Paalala";
            upgradeMessage="May bagong bersyon na, mangyaring mag-upgrade!";
            okLabel="OK";
            updateMessage="Ang bagong bersyon ay mas kapana-panabik, mangyaring i-update!";
            return;
        }

    }
}
