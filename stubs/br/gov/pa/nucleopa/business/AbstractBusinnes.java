/* Stand-in for the maker's framework (not to be had): the base class of the business rules. */
package br.gov.pa.nucleopa.business;

public abstract class AbstractBusinnes {
}
