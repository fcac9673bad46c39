/*
 * Stand-in for the outside lisp evaluator: reads the Lisp forms the classifier server sends and
 * hands the work on to the Openllet reasoner over an OWL ontology.
 */
package lispwrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import openllet.owlapi.OpenlletReasonerFactory;

import org.semanticweb.owlapi.apibinding.OWLManager;
import org.semanticweb.owlapi.model.*;
import org.semanticweb.owlapi.reasoner.InferenceType;
import org.semanticweb.owlapi.reasoner.Node;
import org.semanticweb.owlapi.reasoner.NodeSet;
import org.semanticweb.owlapi.reasoner.OWLReasoner;

public class LispEvaluator extends _evaluatorImplBase {
	private static final String NS = "urn:lispwrapper:kb#";
	private static final Pattern TOKEN = Pattern.compile("[()]|[^\\s()]+");

	private OWLOntologyManager manager = OWLManager.createOWLOntologyManager();
	private OWLDataFactory df = manager.getOWLDataFactory();
	private OWLOntology kb;
	private OWLReasoner reasoner;
	/** true while a query is read: its names must be in the KB's signature */
	private boolean query;
	private List<String> tokens;
	private int pos;

	public LispEvaluator() throws OWLOntologyCreationException {
		kb = manager.createOntology();
	}

	/**
	 * Evaluates every form in expr in order and returns the printed value of the last, or an
	 * error message.
	 */
	public synchronized String evalstring(String expr) {
		try {
			tokens = new ArrayList<>();
			Matcher m = TOKEN.matcher(expr);
			while (m.find())
				tokens.add(m.group());
			if (tokens.isEmpty())
				throw new IllegalArgumentException("no form");
			String value = null;
			for (pos = 0; pos < tokens.size();)
				value = eval(read());
			return value;
		}
		catch (Exception e) {
			String m = e.getMessage();
			return "Error: " + (m == null ? e.toString() : m);
		}
	}

	private Object read() {
		String t = next();
		if (t.equals(")"))
			throw new IllegalArgumentException("unexpected )");
		if (!t.equals("("))
			return t;
		List<Object> l = new ArrayList<>();
		while (!next().equals(")")) {
			pos--;
			l.add(read());
		}
		return l;
	}

	private String next() {
		if (pos == tokens.size())
			throw new IllegalArgumentException("missing )");
		return tokens.get(pos++);
	}

	private String eval(Object form) throws Exception {
		List<?> l = form instanceof List ? (List<?>) form : List.of(form);
		String op = String.valueOf(l.get(0)).toLowerCase();
		query = false;
		switch (op) {
		case "init-tkb":
			manager.removeOntology(kb);
			kb = manager.createOntology();
			changed();
			break;
		case "defprimconcept":
			tell(df.getOWLDeclarationAxiom(df.getOWLClass(iri(l.get(1)))));
			break;
		case "defprimrole":
			tell(df.getOWLDeclarationAxiom(role(l.get(1))));
			break;
		case "implies_c":
			tell(df.getOWLSubClassOfAxiom(concept(l.get(1)), concept(l.get(2))));
			break;
		case "equal_c":
			tell(df.getOWLEquivalentClassesAxiom(concept(l.get(1)), concept(l.get(2))));
			break;
		case "implies_r":
			tell(df.getOWLSubObjectPropertyOfAxiom(role(l.get(1)), role(l.get(2))));
			break;
		case "equal_r":
			tell(df.getOWLEquivalentObjectPropertiesAxiom(role(l.get(1)), role(l.get(2))));
			break;
		case "transitive":
			tell(df.getOWLTransitiveObjectPropertyAxiom(role(l.get(1))));
			break;
		case "functional":
			tell(df.getOWLFunctionalObjectPropertyAxiom(role(l.get(1))));
			break;
		case "classify-tkb":
			reasoner().precomputeInferences(InferenceType.CLASS_HIERARCHY,
					InferenceType.OBJECT_PROPERTY_HIERARCHY);
			break;
		default:
			if (l != form)
				throw new IllegalArgumentException("unknown form " + form);
			return ask(op, l);
		}
		return "T";
	}

	private String ask(String op, List<?> l) {
		query = true;
		OWLReasoner r = reasoner();
		OWLClassExpression c;
		switch (op) {
		case "satisfiable_c":
			return bool(r.isSatisfiable(concept(l.get(1))));
		case "subsumes_c":
			c = concept(l.get(1));
			return bool(r.isEntailed(df.getOWLSubClassOfAxiom(concept(l.get(2)), c)));
		case "equivalent_c":
			c = concept(l.get(1));
			return bool(r.isEntailed(df.getOWLEquivalentClassesAxiom(c, concept(l.get(2)))));
		case "direct_supers_c":
			return sets(r.getSuperClasses(concept(l.get(1)), true));
		case "all_supers_c":
			return sets(r.getSuperClasses(concept(l.get(1)), false));
		case "direct_subs_c":
			return sets(r.getSubClasses(concept(l.get(1)), true));
		case "all_subs_c":
			return sets(r.getSubClasses(concept(l.get(1)), false));
		case "direct_supers_r":
			return sets(r.getSuperObjectProperties(role(l.get(1)), true));
		case "all_supers_r":
			return sets(r.getSuperObjectProperties(role(l.get(1)), false));
		case "direct_subs_r":
			return sets(r.getSubObjectProperties(role(l.get(1)), true));
		case "all_subs_r":
			return sets(r.getSubObjectProperties(role(l.get(1)), false));
		case "taxonomy_position":
			c = concept(l.get(1));
			return "(" + sets(r.getSuperClasses(c, true)) + " " + sets(r.getSubClasses(c, true))
					+ " " + set(r.getEquivalentClasses(c)) + ")";
		}
		throw new IllegalArgumentException("unknown form " + l.get(0));
	}

	private void tell(OWLAxiom a) {
		manager.addAxiom(kb, a);
		changed();
	}

	/** The reasoner is recreated on the next query after any change. */
	private void changed() {
		if (reasoner != null)
			reasoner.dispose();
		reasoner = null;
	}

	private OWLReasoner reasoner() {
		if (reasoner == null)
			reasoner = OpenlletReasonerFactory.getInstance().createReasoner(kb);
		return reasoner;
	}

	private static IRI iri(Object name) {
		return IRI.create(NS + (String) name);
	}

	private OWLObjectProperty role(Object x) {
		if (query && !kb.containsObjectPropertyInSignature(iri(x)))
			throw new IllegalArgumentException("undefined role " + x);
		return df.getOWLObjectProperty(iri(x));
	}

	private OWLClassExpression concept(Object x) {
		if (!(x instanceof List)) {
			if (x.equals("*TOP*"))
				return df.getOWLThing();
			if (x.equals("*BOTTOM*"))
				return df.getOWLNothing();
			if (query && !kb.containsClassInSignature(iri(x)))
				throw new IllegalArgumentException("undefined concept " + x);
			return df.getOWLClass(iri(x));
		}
		List<?> l = (List<?>) x;
		switch (String.valueOf(l.get(0)).toLowerCase()) {
		case "and":
			return df.getOWLObjectIntersectionOf(l.stream().skip(1).map(this::concept));
		case "or":
			return df.getOWLObjectUnionOf(l.stream().skip(1).map(this::concept));
		case "not":
			return df.getOWLObjectComplementOf(concept(l.get(1)));
		case "some":
			return df.getOWLObjectSomeValuesFrom(role(l.get(1)), concept(l.get(2)));
		case "all":
			return df.getOWLObjectAllValuesFrom(role(l.get(1)), concept(l.get(2)));
		case "atleast":
			return df.getOWLObjectMinCardinality(Integer.parseInt((String) l.get(1)),
					role(l.get(2)), concept(l.get(3)));
		case "atmost":
			return df.getOWLObjectMaxCardinality(Integer.parseInt((String) l.get(1)),
					role(l.get(2)), concept(l.get(3)));
		}
		throw new IllegalArgumentException("unknown concept expression " + x);
	}

	private static String bool(boolean b) {
		return b ? "T" : "NIL";
	}

	/** Prints synonym sets as ((B) (C D)), NIL when there is none. */
	private static String sets(NodeSet<? extends OWLObject> nodes) {
		List<String> l = new ArrayList<>();
		for (Node<? extends OWLObject> n : nodes) {
			String s = set(n);
			if (!s.equals("NIL"))
				l.add(s);
		}
		return list(l);
	}

	/** Prints the named members of one synonym set as (C D); inverse and built-in roles are left out. */
	private static String set(Node<? extends OWLObject> node) {
		List<String> l = new ArrayList<>();
		for (OWLObject e : node)
			if (e instanceof OWLClass && e.isTopEntity())
				l.add("*TOP*");
			else if (e instanceof OWLClass && e.isBottomEntity())
				l.add("*BOTTOM*");
			else if (e instanceof OWLEntity && !((OWLEntity) e).isBuiltIn())
				l.add(((OWLEntity) e).getIRI().getIRIString().substring(NS.length()));
		return list(l);
	}

	private static String list(List<String> l) {
		Collections.sort(l);
		return l.isEmpty() ? "NIL" : "(" + String.join(" ", l) + ")";
	}
}
