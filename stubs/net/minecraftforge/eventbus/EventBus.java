// Stand-in for Forge's event bus: calls the @SubscribeEvent methods registered on it.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus {
    private final List<Consumer<Event>> subscribers = new ArrayList<>();

    /** A Class subscribes its static @SubscribeEvent methods; any other object its instance ones. */
    public void register(Object target) {
        boolean isClass = target instanceof Class;
        Object receiver = isClass ? null : target;
        for (Method method : (isClass ? (Class<?>) target : target.getClass()).getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterCount() == 1
                    && Modifier.isStatic(method.getModifiers()) == isClass) {
                subscribers.add(event -> {
                    if (method.getParameterTypes()[0].isInstance(event)) invoke(method, receiver, event);
                });
            }
        }
    }

    /** Calls every subscriber that takes the event; true when the event ends cancelled. */
    public boolean post(Event event) {
        // Forge skips cancelled events for subscribers that do not opt in; this stub calls every
        // subscriber.
        for (Consumer<Event> subscriber : new ArrayList<>(subscribers)) {
            subscriber.accept(event);
        }
        return event.isCanceled();
    }

    private static void invoke(Method method, Object receiver, Event event) {
        try {
            method.invoke(receiver, event);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        }
    }
}
