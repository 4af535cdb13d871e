package web;

import org.mortbay.jetty.Server;
import org.mortbay.jetty.webapp.WebAppContext;
import org.selralio.brownie.seasar.servlet.S2ContainerLoader;
import org.selralio.joey.s2hibernate.filter.S2SessionFactorySurrogate;
import org.selralio.joey.s2hibernate.filter.S2SessionFactoryWrapper;
import org.seasar.framework.container.S2Container;

/**
 * Starts the web application examples/web/webapp in Jetty on localhost, port 8080 or the first
 * argument (0: any free port), with three persons: http://localhost:8080/app (Ctrl-C stops it)
 */
public class WebExample {

    public static Server start(int port) throws Exception {
        Server server = new Server(port);
        server.getConnectors()[0].setHost("localhost");
        WebAppContext context = new WebAppContext("examples/web/webapp", "/");
        server.setHandler(context);
        server.start();
        S2Container container = S2ContainerLoader.getContainer(context.getServletContext());
        PersonService service = (PersonService) container.getComponent(PersonService.class);
        // saved in a session bound as the filter binds one for a request, then closed
        S2SessionFactorySurrogate surrogate = (S2SessionFactorySurrogate) container
                .getComponent(S2SessionFactorySurrogate.class);
        surrogate.openSession(((S2SessionFactoryWrapper) container.getComponent(S2SessionFactoryWrapper.class))
                .getSession());
        try {
            String[] names = { "ann", "bob", "ben" };
            for (int i = 0; i < names.length; i++) {
                Person person = new Person();
                person.setName(names[i]);
                service.save(person);
            }
        } finally {
            surrogate.closeSession();
        }
        return server;
    }

    public static void main(String[] args) throws Exception {
        Server server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.setStopAtShutdown(true);
        System.out.println("http://localhost:" + server.getConnectors()[0].getLocalPort() + "/app");
        server.join();
    }
}
