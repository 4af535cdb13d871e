/*
 * Runs the web example in Jetty and drives it over HTTP the way a browser would. Each Visitor
 * keeps one session cookie and scrapes pages with regular expressions, collecting hidden form
 * fields and links to follow. The server and its database are shared by every test, so changes
 * carry over between tests, such as the deletion of ben, the creation of cid and the boss set for
 * ann. Several tests send a fresh Visitor afterwards to check that pooled pages and forms do not
 * pass one visitor's state to the next. The last tests count database connections and test a save
 * against another visitor's page.
 */
package org.selralio.joey.tapestry;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.sql.DataSource;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mortbay.jetty.Server;
import org.mortbay.jetty.webapp.WebAppContext;
import org.selralio.brownie.seasar.servlet.S2ContainerLoader;
import org.seasar.framework.container.S2Container;

import web.PersonCondition;
import web.PersonService;
import web.WebExample;

/**
 * The web example in Jetty (persons ann, bob, ben), driven by HTTP requests.
 */
public class WebExampleTest {

    private static Server server;

    private static String host;

    @BeforeClass
    public static void start() throws Exception {
        // Port 0 lets the system choose a free port; the real one is read back from the first
        // connector.
        server = WebExample.start(0);
        host = "http://localhost:" + server.getConnectors()[0].getLocalPort();
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    /** One visitor: keeps its session cookie. */
    static class Visitor {
        /**
         * Only the name=value part of the last Set-Cookie, sent back on every later request.
         */
        private String cookie;

        String get(String path) throws IOException {
            return request(path, null);
        }

        /** Submits the page's form with its hidden fields and the given ones. */
        String submit(String page, String fields) throws IOException {
            // The given fields must already be URL-encoded. The hidden inputs are matched only in
            // exactly this attribute order as self-closing tags, and every form is posted to /app.
            StringBuffer body = new StringBuffer(fields);
            Matcher hidden = Pattern.compile("<input type=\"hidden\" name=\"([^\"]*)\" value=\"([^\"]*)\"/>")
                    .matcher(page);
            while (hidden.find()) {
                body.append('&').append(hidden.group(1)).append('=')
                        .append(URLEncoder.encode(hidden.group(2), "UTF-8"));
            }
            return request("/app", body.toString());
        }

        /** Follows the first link whose address holds the given text. */
        String follow(String page, String part) throws IOException {
            return get(href(page, part));
        }

        private String request(String path, String body) throws IOException {
            HttpURLConnection connection = (HttpURLConnection) new URL(host + path).openConnection();
            if (cookie != null) {
                connection.setRequestProperty("Cookie", cookie);
            }
            // setDoOutput switches HttpURLConnection to POST; without a body the request is a GET.
            if (body != null) {
                connection.setDoOutput(true);
                connection.getOutputStream().write(body.getBytes("UTF-8"));
            }
            // Reading a header sends the request; the response's session cookie replaces any
            // stored one.
            String setCookie = connection.getHeaderField("Set-Cookie");
            if (setCookie != null) {
                // Keeps the part before the first ';', dropping attributes such as Path.
                cookie = setCookie.substring(0, setCookie.indexOf(';'));
            }
            // getInputStream throws IOException for an error status, so a failing page fails the
            // test.
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Bytes are collected first and decoded at the end, so multi-byte UTF-8 characters are
            // not split.
            for (int b = in.read(); b != -1; b = in.read()) {
                out.write(b);
            }
            in.close();
            return out.toString("UTF-8");
        }

        /** The list page after searching by name. */
        String find(String name) throws IOException {
            // Fetches the list page for its form and hidden fields, then posts the name; "*" is a
            // wildcard, as in "a*".
            return submit(get("/app?service=page/PersonList"), "name=" + URLEncoder.encode(name, "UTF-8"));
        }
    }

    static String href(String page, String part) {
        // Pattern.quote takes the text literally; the first href containing it wins.
        Matcher link = Pattern.compile("href=\"([^\"]*" + Pattern.quote(part) + "[^\"]*)\"").matcher(page);
        assertTrue(part, link.find());
        // Pages escape '&' inside attributes, so it is restored before the link is requested.
        return link.group(1).replaceAll("&amp;", "&");
    }

    @Test
    public void loginWithGoodAndWrongPassword() throws Exception {
        Visitor visitor = new Visitor();
        String home = visitor.get("/app");
        // Both attempts post the same home page's hidden fields.
        assertFalse(visitor.submit(home, "userId=demo&password=wrong").contains("Logged in"));
        assertTrue(visitor.submit(home, "userId=demo&password=demo").contains("Logged in: User demo"));
        // the pooled form does not hand the id and password to the next visitor
        assertFalse(new Visitor().get("/app").contains("value=\"demo\""));
    }

    @Test
    public void listPageListsTheEntitiesFound() throws Exception {
        String list = new Visitor().find("a*");
        assertTrue(list.contains("<td>ann</td>"));
        assertFalse(list.contains("<td>bob</td>"));
        // the pooled page does not show them to the next visitor
        assertFalse(new Visitor().get("/app?service=page/PersonList").contains("<td>ann</td>"));
    }

    @Test
    public void creationLinkOpensTheEditPageWithANewEntityOfItsClassOnly() throws Exception {
        Visitor visitor = new Visitor();
        // An empty name lists everyone, and the page offers a creation link.
        String link = href(visitor.find(""), "creation");
        assertTrue(visitor.get(link).contains("Id: \nName: <input type=\"text\" name=\"name\"/>"));
        // Swapping the class parameter for java.util.Date must give an error, not an edit page.
        String other = visitor.get(link.replaceAll("sp=Sweb.Person", "sp=Sjava.util.Date"));
        assertTrue(other.contains("unexpected entity class 'java.util.Date'"));
    }

    @Test
    public void deletionLinkDeletesAndTheListReloads() throws Exception {
        Visitor visitor = new Visitor();
        String list = visitor.find("b*");
        assertTrue(list.contains("<td>ben</td>"));
        // the confirmation script comes with the first link only
        assertEquals(1, list.split("function EntityDeletionLink_confirm").length - 1);
        // Cutting the page at ben's row makes the first deletion link after it the one in ben's
        // row.
        String ben = list.substring(list.indexOf("<td>ben</td>"));
        String reloaded = visitor.follow(ben, "deletion");
        assertFalse(reloaded.contains("<td>ben</td>"));
        assertTrue(reloaded.contains("<td>bob</td>"));
        // A new visitor's search confirms the deletion reached the database.
        assertFalse(new Visitor().find("ben").contains("<td>ben</td>"));
    }

    @Test
    public void editingControlsRegisterTheirScriptsOnlyWhileNotEditing() throws Exception {
        Visitor visitor = new Visitor();
        String shown = visitor.follow(visitor.find("ann"), "detail");
        assertTrue(shown.contains("var elements = document.forms['Form0'].elements;"));
        assertTrue(shown.contains("for (var f = 0; f < document.forms.length; f++)"));
        String editing = visitor.follow(shown, "PersonEdit/edit");
        // The edit link switches the page to editing, where no readOnly script is written.
        assertFalse(editing.contains("readOnly"));
        // the pooled page is not left editing for the next visitor
        Visitor next = new Visitor();
        assertTrue(next.follow(next.find("ann"), "detail").contains("readOnly"));
    }

    @Test
    public void backReturnsToTheLastListWithItsCondition() throws Exception {
        Visitor visitor = new Visitor();
        String edit = visitor.follow(visitor.find("b*"), "detail");
        // Back must restore the last search, "b*", so ann is absent.
        String list = visitor.follow(edit, "PersonEdit/back");
        assertTrue(list.contains("Condition: b*"));
        assertTrue(list.contains("<td>bob</td>"));
        assertFalse(list.contains("<td>ann</td>"));
    }

    @Test
    public void referenceOpensThePopupAndTakesANumericIdOnly() throws Exception {
        Visitor visitor = new Visitor();
        String edit = visitor.follow(visitor.find("ann"), "detail");
        assertTrue(edit.contains("<input type=\"text\" name=\"$ValidField\" id=\"bossid_entity_id\"/>"));
        assertTrue(edit.contains("id=\"bossid_entity_caption\""));
        assertTrue(edit.contains("<a href=\"/app?service=page/PersonSelect\""));
        assertTrue(edit.contains("document.getElementById(\"bossid_entity_clear\").onclick"));
        assertTrue(edit.contains("<span style=\"display:none\" id=\"prop2value\">"));
        assertTrue(edit.contains("<span id=\"bossid_entity_id\">id</span>"));
        // %24 is '$'. "abc" is not a number, so the validator refuses it with the
        // NumberFormatException message and the form stays editable.
        String refused = visitor.submit(edit, "name=ann&%24ValidField=abc");
        // the form comes back with the text, refused by the validator with its message
        assertTrue(refused.contains("name=\"$ValidField\" value=\"abc\" id=\"bossid_entity_id\""));
        assertTrue(refused.contains("\nFor input string: \"abc\"\n<input type=\"submit\""));
        assertFalse(refused.contains("readOnly"));
        // the id the pop-up offers for bob, in the field the mapping names
        String popup = visitor.get("/app?service=page/PersonSelect");
        // Captures bob's numeric id from the pop-up.
        Matcher bob = Pattern.compile("<span id=\"name\">bob</span><span id=\"id\">(\\d+)</span>").matcher(popup);
        assertTrue(bob.find());
        // Posting bob's id sets ann's reference; reopening ann's page shows that id and bob's
        // name.
        visitor.submit(refused, "name=ann&%24ValidField=" + bob.group(1));
        edit = visitor.follow(visitor.find("ann"), "detail");
        assertTrue(edit.contains("value=\"" + bob.group(1) + "\" id=\"bossid_entity_id\""));
        assertTrue(edit.contains("value=\"bob\""));
    }

    @Test
    public void popupRendersOneSelectFunctionAndEachPersonsValues() throws Exception {
        String popup = new Visitor().get("/app?service=page/PersonSelect");
        // The pop-up must define select_click once, however many rows it lists.
        assertEquals(1, popup.split("function select_click\\(").length - 1);
        assertTrue(popup.contains("function subWindowSelect("));
        assertTrue(popup.contains("<a href=\"#\" onclick=\"return select_click(this);\">select"
                + "<span style=\"display:none\" id=\"select\"><span id=\"bossId\"></span><span id=\"name\">bob</span>"));
        // the visible map beside each link
        assertTrue(popup.contains("<span style=\"display:inline\" id=\"person\"><span id=\"name\">bob</span></span>"));
        String noServer = new Visitor().get("/app?service=page/PersonSelectNoServer");
        assertTrue(noServer.contains("<span id=\"name\">bob</span>"));
        // Without the server part, the values are shown but no select link is written.
        assertFalse(noServer.contains("select"));
    }

    /** The connections open on the example's database, this one included. */
    static int connections(DataSource dataSource) throws Exception {
        // The count includes this connection, which is closed in finally so counting does not
        // change the next result.
        Connection connection = dataSource.getConnection();
        try {
            ResultSet count = connection.createStatement().executeQuery(
                    "SELECT COUNT(*) FROM INFORMATION_SCHEMA.SYSTEM_SESSIONS");
            count.next();
            return count.getInt(1);
        } finally {
            connection.close();
        }
    }

    @Test
    public void listDetailAndSaveWorkInTheSessionBoundForTheRequestAndCloseIt() throws Exception {
        S2Container container = S2ContainerLoader.getContainer(((WebAppContext) server.getHandler())
                .getServletContext());
        DataSource dataSource = (DataSource) container.getComponent(DataSource.class);
        // Taken before the requests and compared after them. An equal count means every request's
        // session returned its connection.
        int open = connections(dataSource);
        Visitor visitor = new Visitor();
        String created = visitor.follow(visitor.find("c*"), "creation");
        String saved = visitor.submit(created, "name=cid");
        assertTrue(saved.contains("<td>cid</td>"));
        assertTrue(visitor.follow(saved, "detail").contains("name=\"name\" value=\"cid\""));
        assertEquals(open, connections(dataSource));
        // the DAO opens no session of its own: outside a request it has none to work in
        try {
            ((PersonService) container.getComponent(PersonService.class)).select(new PersonCondition(""));
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void aSaveLeavesNoReadOnlyScriptForAnotherVisitorsEditingPage() throws Exception {
        Visitor other = new Visitor();
        // The other visitor's page is fetched before the save, so its edit link is followed only
        // after the save.
        String shown = other.follow(other.find("bob"), "detail");
        Visitor visitor = new Visitor();
        visitor.submit(visitor.follow(visitor.find("bob"), "detail"), "name=bob");
        assertFalse(other.follow(shown, "PersonEdit/edit").contains("readOnly"));
    }
}
