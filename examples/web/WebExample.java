package web;

import org.mortbay.jetty.Server;
import org.mortbay.jetty.webapp.WebAppContext;
import org.selralio.brownie.seasar.servlet.S2ContainerLoader;

/**
 * Starts the web application examples/web/webapp in Jetty on localhost, port 8080 or the first
 * argument (0: any free port), with three persons: http://localhost:8080/app
 */
public class WebExample {

    public static Server start(int port) throws Exception {
        Server server = new Server(port);
        server.getConnectors()[0].setHost("localhost");
        WebAppContext context = new WebAppContext("examples/web/webapp", "/");
        context.setParentLoaderPriority(true);
        server.setHandler(context);
        server.start();
        PersonService service = (PersonService) S2ContainerLoader.getContainer(
                context.getServletContext()).getComponent(PersonService.class);
        String[] names = { "ann", "bob", "ben" };
        for (int i = 0; i < names.length; i++) {
            Person person = new Person();
            person.setName(names[i]);
            service.save(person);
        }
        return server;
    }

    public static void main(String[] args) throws Exception {
        Server server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("http://localhost:" + server.getConnectors()[0].getLocalPort() + "/app");
        server.join();
    }
}
